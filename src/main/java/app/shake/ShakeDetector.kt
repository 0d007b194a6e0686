/*
 * Turns three-axis sensor events into shake callbacks: once a listener is set, each event whose
 * total acceleration exceeds 2.3 g calls onShake. Every method first returns early if
 * CrashShieldHandler has flagged this object, and throwables raised inside go to
 * CrashShieldHandler instead of propagating.
 */
package app.shake

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import kotlin.math.sqrt

class ShakeDetector : SensorEventListener {

    interface OnShakeListener{
        fun onShake()
    }

    private var listener: OnShakeListener? = null
    fun setListener(listener: OnShakeListener?) {
        if(CrashShieldHandler.isObjectCrashing(this)) return
        try {
            this.listener = listener
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, this)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        if(CrashShieldHandler.isObjectCrashing(this)) return
    }

    override fun onSensorChanged(event: SensorEvent) {
        if(CrashShieldHandler.isObjectCrashing(this)) return
        try {
            if (listener != null) {
                val x: Float = event.values[0]
                val y: Float = event.values[1]
                val z: Float = event.values[2]
                // acceleration per axis in units of g
                val gX: Double = (x / SensorManager.GRAVITY_EARTH).toDouble()
                val gY: Double = (y / SensorManager.GRAVITY_EARTH).toDouble()
                val gZ: Double = (z / SensorManager.GRAVITY_EARTH).toDouble()
                // Magnitude in g: a device at rest reading (0, 0, 9.81) gives 1.0, while (25, 0,
                // 9.81) gives sqrt(2.55² + 1²) ≈ 2.74, which passes the threshold.
                val gForce: Double = sqrt(gX * gX + gY * gY + gZ * gZ)
                // Fires on each event above the threshold, so one sustained shake can call onShake
                // several times.
                if (gForce > SHAKE_THRESHOLD_GRAVITY)
                    listener?.onShake()
            }
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, this)
        }
    }

    companion object {
        private const val SHAKE_THRESHOLD_GRAVITY = 2.3
    }
}
