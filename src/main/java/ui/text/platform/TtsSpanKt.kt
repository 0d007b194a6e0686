/*
 * Turns Compose text-to-speech annotations into platform TtsSpans; only verbatim annotations are
 * handled, and anything else throws NoWhenBranchMatchedException.
 */
package ui.text.platform

import android.text.style.TtsSpan
import androidx.compose.ui.text.TtsAnnotation
import androidx.compose.ui.text.VerbatimTtsAnnotation

fun TtsAnnotation.toTtsSpan(): TtsSpan {
    if (this !is VerbatimTtsAnnotation) throw NoWhenBranchMatchedException()
    return toSpan()
}

fun VerbatimTtsAnnotation.toSpan(): TtsSpan {
    return TtsSpan.VerbatimBuilder(verbatim).build()
}
