package app.input

import I0.y_2
import I0.z_2
import a0.f_2
import app.input.c_2

/**
 * Tracks position samples on the x and y axes and estimates their velocity.
 */
internal class VelocityTracker {
    var lastSampleTime = 0L
    private val xTracker = c_2()
    private val yTracker = c_2()

    var sampleTime: Long = f_2.b.c()

    /**
     * Adds a position value with corresponding timestamp to be tracked.
     */
    fun addPosition(time: Long, position: Long) {
        // Both axes are recorded under the same time, so their sample series stay aligned.
        xTracker.a(time, f_2.o(position))
        yTracker.a(time, f_2.p(position))
    }

    /**
     * Returns a velocity estimate for the stored motion samples.
     *
     * @param maximumVelocity the maximum velocity per axis; both components must be positive.
     */
    fun calculateVelocity(maximumVelocity: Long): Long {
        // Each axis is checked on its own, but the message reports the whole value.
        check(y_2.e(maximumVelocity) > 0f) {
            "maximumVelocity should be a positive value. You specified=" +
                y_2.i(maximumVelocity)
        }
        check(y_2.f(maximumVelocity) > 0f) {
            "maximumVelocity should be a positive value. You specified=" +
                y_2.i(maximumVelocity)
        }

        return z_2.a(
            xTracker.d(y_2.e(maximumVelocity)),
            yTracker.d(y_2.f(maximumVelocity))
        )
    }

    /**
     * Resets [VelocityTracker] to a clear state and forgets about recorded data points.
     */
    fun reset() {
        xTracker.e()
        yTracker.e()
        // sampleTime is left unchanged; only the samples and lastSampleTime are cleared.
        lastSampleTime = 0L
    }
}
