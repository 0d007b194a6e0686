/*
 * Gives a Random2 from a fresh SuppressionHelper on each defaultRandom call.
 */
package app.util.compat

import random.Random2

object PlatformRandom {
    object PlatformRandomHolder {
        fun defaultRandom(): Random2 = SuppressionHelper().newRandom()
    }
}
