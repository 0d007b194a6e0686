package start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
                if (next != null) {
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
            println("Screen: ${screen.javaClass.name}")
            visibleTexts(screen.window.decorView).forEach { println("  $it") }
            println("Saved: ${savePng(screen).absolutePath}")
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

    private fun visibleTexts(view: View): List<String> {
        if (!view.isShown) return emptyList()
        val texts = mutableListOf<String>()
        if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
        if (view is ViewRootForTest) texts += composeTexts(view.semanticsOwner.rootSemanticsNode)
        if (view is ViewGroup) for (index in 0 until view.childCount) texts += visibleTexts(view.getChildAt(index))
        return texts
    }

    private fun composeTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            node.children.flatMap(::composeTexts)

    private fun savePng(screen: Activity): File {
        val decor = screen.window.decorView
        if (decor.width == 0) {
            val metrics = screen.resources.displayMetrics
            decor.measure(
                View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY)
            )
            decor.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        }
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
