/*
 * Stores v_2 keys with e1_2 values as a t_2 node plus a size, and lookups go through y_2.c. A put
 * hands the key, its hash and the value to the node; a null reply returns this unchanged,
 * otherwise a new f_2 wraps the new node with the size raised by result.b(). The builder reuses
 * its last built f_2 while its node is identical, and the companion holds one shared size-0
 * instance.
 */
package R

import J.e1_2
import J.r0_2
import J.v_2
import J.y_2
import O.t_2

class f_2(node: t_2<v_2<Any?>, e1_2<Any?>>, size: Int) :
    O.d_2<v_2<Any?>, e1_2<Any?>>(node, size), r0_2 {

    override fun <T> a(key: v_2<T>): T = y_2.c(this, key)

    override fun w(
        key: v_2<Any?>,
        value: e1_2<Any?>
    ): r0_2 {
        // No result means the put changed nothing
        val result = r().P(key.hashCode(), key, value, 0) ?: return this
        return f_2(result.a(), size + result.b())
    }

    override fun builder(): a_2 = a_2(this)

    class a_2(map: f_2) : O.f_2<v_2<Any?>, e1_2<Any?>>(map), r0_2.a_2 {
        private var C: f_2 = map

        override fun b(): f_2 {
            // The last built map is reused while the node is unchanged
            C = if (k() === C.r()) {
                C
            } else {
                o(Q.e_2())
                f_2(k(), size)
            }
            return C
        }
    }

    companion object b_2 {
        @Suppress("UNCHECKED_CAST")
        private val D: f_2 = f_2(t_2.e.a() as t_2<v_2<Any?>, e1_2<Any?>>, 0)

        fun a(): f_2 = D
    }
}
