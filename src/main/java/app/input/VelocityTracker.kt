package app.input

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.util.VelocityTracker1D
import androidx.compose.ui.unit.Velocity

/**
 * Tracks position samples on the x and y axes and estimates their velocity.
 */
internal class VelocityTracker {
    var lastSampleTime = 0L
    private val xTracker = VelocityTracker1D(isDataDifferential = false)
    private val yTracker = VelocityTracker1D(isDataDifferential = false)

    var sampleTime: Offset = Offset.Zero

    /**
     * Adds a position value with corresponding timestamp to be tracked.
     */
    fun addPosition(time: Long, position: Offset) {
        // Both axes are recorded under the same time, so their sample series stay aligned.
        xTracker.addDataPoint(time, position.x)
        yTracker.addDataPoint(time, position.y)
    }

    /**
     * Returns a velocity estimate for the stored motion samples.
     *
     * @param maximumVelocity the maximum velocity per axis; both components must be positive.
     */
    fun calculateVelocity(maximumVelocity: Velocity): Velocity {
        // Each axis is checked on its own, but the message reports the whole value.
        check(maximumVelocity.x > 0f) {
            "maximumVelocity should be a positive value. You specified=" +
                maximumVelocity
        }
        check(maximumVelocity.y > 0f) {
            "maximumVelocity should be a positive value. You specified=" +
                maximumVelocity
        }

        return Velocity(
            xTracker.calculateVelocity(maximumVelocity.x),
            yTracker.calculateVelocity(maximumVelocity.y)
        )
    }

    /**
     * Resets [VelocityTracker] to a clear state and forgets about recorded data points.
     */
    fun reset() {
        xTracker.resetTracking()
        yTracker.resetTracking()
        // sampleTime is left unchanged; only the samples and lastSampleTime are cleared.
        lastSampleTime = 0L
    }
}
