package start

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import org.robolectric.shadows.ShadowDialog

/**
 * What a user sees of a screen: its visible texts, and a PNG of it (with the dialog shown over it, if any).
 * Drawing needs @GraphicsMode(NATIVE) on the test class.
 */
object Screens {

    /** Saves [screen] (and the dialog shown over it) as target/screens/[name].png and prints its visible texts. */
    fun save(screen: Activity, name: String): File {
        val decor = screen.window.decorView
        layOut(decor, screen)
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        endAnimations(decor)
        decor.draw(canvas)
        println("Screen $name: ${screen.javaClass.name}")
        visibleTexts(decor).forEach { println("  $it") }
        shownDialog(screen)?.window?.decorView?.let { dialog ->
            layOut(dialog, screen)
            canvas.drawColor(Color.argb(96, 0, 0, 0))
            canvas.save()
            canvas.translate((decor.width - dialog.width) / 2f, (decor.height - dialog.height).coerceAtLeast(0) / 2f)
            dialog.draw(canvas)
            canvas.restore()
            println("  Dialog:")
            visibleTexts(dialog).forEach { println("    $it") }
        }
        val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  Saved: ${file.absolutePath}")
        return file
    }

    /** The dialog [screen] shows (the latest one, if it is still shown and belongs to [screen]). */
    private fun shownDialog(screen: Activity): Dialog? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.context.activity() == screen }

    private fun Context.activity(): Activity? = this as? Activity ?: (this as? ContextWrapper)?.baseContext?.activity()

    fun visibleTexts(view: View): List<String> {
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

    /** A direct draw doesn't advance the frame clock view animations run on: each is drawn at its end, as a user sees it. */
    private fun endAnimations(view: View) {
        view.animation?.startTime = Long.MIN_VALUE / 2
        if (view is ViewGroup) for (index in 0 until view.childCount) endAnimations(view.getChildAt(index))
    }

    private fun layOut(view: View, screen: Activity) {
        if (view.width > 0) return
        val metrics = screen.resources.displayMetrics
        view.measure(
            View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.AT_MOST)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
