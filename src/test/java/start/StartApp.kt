package start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.galdatia.android.presentation.features.permission.EnableLocationActivity
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.StandInApiServer

/**
 * The start command (README, Start): starts the stand-in server, launches the app's launcher
 * activity, follows the screens it starts until one settles, prints that screen's visible texts
 * and saves it as target/start-screen.png. Run only when named (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val server = StandInApiServer()
        System.setProperty("donor.config_api_base_url", server.start())
        try {
            val application = ApplicationProvider.getApplicationContext<Application>()
            val launcher = application.packageManager.getLaunchIntentForPackage(application.packageName)
                ?: error("The manifest names no launcher activity")
            var screen = launch(launcher)
            var starter: Pair<Activity, Intent>? = null
            for (step in 1..40) {
                Thread.sleep(250) // the stand-in answers on real threads
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                val next = shadowOf(application).nextStartedActivity ?: shadowOf(screen).nextStartedActivity
                if (next != null && next.component?.packageName != application.packageName) {
                    println("System screen left unanswered: ${next.action}") // the permission prompt
                } else if (next != null) {
                    starter = screen to next
                    screen = launch(next)
                } else if (screen is EnableLocationActivity && !screen.isFinishing) {
                    // The first-launch location primer waits for an answer: skip it, as a user can.
                    screen.onBackPressedDispatcher.onBackPressed()
                } else if (screen.isFinishing && starter != null) {
                    // A screen that ends hands its result to the screen that started it.
                    shadowOf(starter.first).receiveResult(starter.second, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
                    screen = starter.first
                    starter = null
                } else if (!screen.isFinishing && step > 12) {
                    break
                }
            }
            Screens.save(screen, "start").copyTo(File("target/start-screen.png"), overwrite = true)
        } finally {
            server.stop()
        }
    }

    private fun launch(intent: Intent): Activity {
        val className = intent.component?.className ?: error("Not an app screen: $intent")
        val activityClass = try {
            Class.forName(className).asSubclass(Activity::class.java)
        } catch (missing: ClassNotFoundException) {
            error("$className is not in the build yet (out-of-build.txt)")
        }
        return Robolectric.buildActivity(activityClass, intent).setup().get()
    }
}
