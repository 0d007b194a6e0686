package ui.text.platform

import android.text.style.TtsSpan
import ui.text.TtsAnnotation
import ui.text.VerbatimTtsAnnotation

/**
 * Only verbatim annotations are supported. Any other subtype throws NoWhenBranchMatchedException.
 */
fun TtsAnnotation.toTtsSpan(): TtsSpan {
    if (this !is VerbatimTtsAnnotation) throw NoWhenBranchMatchedException()
    return toSpan()
}

fun VerbatimTtsAnnotation.toSpan(): TtsSpan {
    return TtsSpan.VerbatimBuilder(verbatim).build()
}
