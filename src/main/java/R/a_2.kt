package R

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function10
import kotlin.jvm.functions.Function11
import kotlin.jvm.functions.Function13
import kotlin.jvm.functions.Function14
import kotlin.jvm.functions.Function15
import kotlin.jvm.functions.Function16
import kotlin.jvm.functions.Function17
import kotlin.jvm.functions.Function18
import kotlin.jvm.functions.Function19
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function20
import kotlin.jvm.functions.Function21
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function4
import kotlin.jvm.functions.Function5
import kotlin.jvm.functions.Function6
import kotlin.jvm.functions.Function7
import kotlin.jvm.functions.Function8
import kotlin.jvm.functions.Function9

/**
 * One a_2 can be invoked with 0 to 18 leading Any arguments, followed by a Composer and then Int
 * values. Up to 9 leading arguments take one trailing Int (Function2 to Function11). From 10 on,
 * two Ints follow (Function13 to Function21). Function12 is skipped because 10 Anys plus Composer plus
 * two Ints already makes 13.
 */
interface a_2 :

    Function2<Composer, Int, Any>,
    Function3<Any, Composer, Int, Any>,
    Function4<Any, Any, Composer, Int, Any>,
    Function5<Any, Any, Any, Composer, Int, Any>,
    Function6<Any, Any, Any, Any, Composer, Int, Any>,
    Function7<Any, Any, Any, Any, Any, Composer, Int, Any>,
    Function8<Any, Any, Any, Any, Any, Any, Composer, Int, Any>,
    Function9<Any, Any, Any, Any, Any, Any, Any, Composer, Int, Any>,
    Function10<Any, Any, Any, Any, Any, Any, Any, Any, Composer, Int, Any>,
    Function11<Any, Any, Any, Any, Any, Any, Any, Any, Any, Composer, Int, Any>,
    Function13<Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Composer, Int, Int, Any>,
    Function14<Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Composer, Int, Int, Any>,
    Function15<Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Composer, Int, Int, Any>,
    Function16<Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Composer, Int, Int, Any>,
    Function17<Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Composer, Int, Int, Any>,
    Function18<Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Composer, Int, Int, Any>,
    Function19<Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Composer, Int, Int, Any>,
    Function20<
        Any,
        Any,
        Any,
        Any,
        Any,
        Any,
        Any,
        Any,
        Any,
        Any,
        Any,
        Any,
        Any,
        Any,
        Any,
        Any,
        Any,
        Composer,
        Int,
        Int,
        Any,
    >,
    Function21<
        Any,
        Any,
        Any,
        Any,
        Any,
        Any,
        Any,
        Any,
        Any,
        Any,
        Any,
        Any,
        Any,
        Any,
        Any,
        Any,
        Any,
        Any,
        Composer,
        Int,
        Int,
        Any,
    >
