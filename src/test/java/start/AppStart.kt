package start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.api.DonorRepository
import app.api.FeatureRepository
import app.api.LoginApi
import app.model.GivingResult
import com.galdatia.android.presentation.features.home.splash.SplashActivity
import com.galdatia.android.presentation.features.permission.EnableLocationActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInApiServer

/** The app as the job tests start it: the stand-in server, the launcher, the first-launch location primer answered. */
object AppStart {
    val application: Application get() = ApplicationProvider.getApplicationContext()

    /** Starts [server] and points the app's settings at it (before the container is first used). */
    fun serve(server: StandInApiServer = StandInApiServer()): StandInApiServer =
        server.also { System.setProperty("donor.config_api_base_url", it.start()) }

    /** Launches the app from its launcher and returns the screen it settles on after the location primer: Home. */
    fun launch(): Activity {
        // The Split SDK reads its flags file in the background; screens read the flags as they open.
        repeat(30) { if (!(application as DIAware).di.direct.instance<FeatureRepository>().isSplitReady) settle() }
        val splash = Robolectric.buildActivity(
            SplashActivity::class.java,
            application.packageManager.getLaunchIntentForPackage(application.packageName)
        ).setup().get()
        var next = nextIntent(splash)
        if (next?.component?.className == EnableLocationActivity::class.java.name) {
            shadowOf(splash).receiveResult(next, Activity.RESULT_CANCELED, null)
            next = nextIntent(splash)
        }
        return open(next ?: error("The splash screen opened nothing"))
    }

    /** Signs a donor up through the app's own login API and loads the donor, as its sign-in paths do. */
    fun signUp(email: String, name: String = "Ann Lee", password: String = "secret-123") = runBlocking {
        val di = (application as DIAware).di.direct
        check(di.instance<LoginApi>().joinWithEmail(email, password, name, null) is GivingResult.Success)
        check(di.instance<DonorRepository>().fetchDonor() is GivingResult.Success)
    }

    /**
     * The screen [from] (or the application) starts next, letting the stand-in answer on its real threads;
     * the system's permission prompt (Home asks for location) is left unanswered.
     */
    fun nextIntent(from: Activity): Intent? {
        repeat(60) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            (shadowOf(from).nextStartedActivity ?: shadowOf(application).nextStartedActivity)
                ?.takeIf { it.action != PackageManager.ACTION_REQUEST_PERMISSIONS }?.let { return it }
        }
        return null
    }

    /** Whether one of the app's own screens claims [intent] (a link the app's filter takes opens the app, not a browser). */
    fun opensInTheApp(intent: Intent): Boolean =
        application.packageManager.queryIntentActivities(intent, 0).any { it.activityInfo.packageName == application.packageName }

    /** Opens the screen [from] starts next. */
    fun next(from: Activity): Activity = open(nextIntent(from) ?: error("${from.javaClass.simpleName} started no screen"))

    /** Builds the screen [intent] names, as the system would, and lets it load. */
    fun open(intent: Intent): Activity {
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
            .setup().get()
        settle()
        return screen
    }

    /** Lets the stand-in answer and the main looper run what it posts. */
    fun settle() = repeat(8) {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
    }

    /** Taps the view [id] of this screen, as a user can: only where it shows. */
    fun Activity.tap(id: Int): Activity = apply { findViewById<View>(id)!!.tapShown(); settle() }

    /**
     * Taps this view where a user can: it shows, has room, and lies on the screen once a scrolling
     * container has brought it in.
     */
    fun View.tapShown() {
        val name = if (id == View.NO_ID) javaClass.simpleName else resources.getResourceEntryName(id)
        check(isShown && width > 0 && height > 0) { "$name is not shown (${width}x$height, shown: $isShown)" }
        requestRectangleOnScreen(Rect(0, 0, width, height), true)
        check(getGlobalVisibleRect(Rect())) { "$name lies off the screen" }
        performClick()
    }
}
