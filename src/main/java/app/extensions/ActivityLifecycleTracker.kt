/*
 * Counts the app's started activities to report foreground and background changes to one delegate.
 * Each start increments startedCount and each stop decrements it. Reaching 1 calls onForeground
 * and reaching 0 calls onBackground, but both are skipped while the last stopped activity was
 * changing configurations. Before setDelegate is called, changes are dropped.
 */
package app.extensions

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * This class will be used to track the
 * user's background and foreground state.
 *
 */
class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

    private val startedCount = AtomicInteger(0)
    private val isChangingConfigs = AtomicBoolean(false)

    private var delegate: Callbacks? = null

    fun setDelegate(delegate: Callbacks) {
        this.delegate = delegate
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
        // Rotation example: the stop takes the count from 1 to 0 with the flag true, so
        // onBackground is not called. The recreated activity then takes it from 0 to 1 with the
        // flag still true, so onForeground is not called either.
        if (startedCount.incrementAndGet() == 1 && !isChangingConfigs.get()) {
            delegate?.onForeground()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        isChangingConfigs.set(activity.isChangingConfigurations)
        if (startedCount.decrementAndGet() == 0 && !isChangingConfigs.get()) {
            delegate?.onBackground()
        }
    }

    /**
     * The activity callbacks.
     *
     */
    interface Callbacks {
        fun onForeground()
        fun onBackground()
    }
}
