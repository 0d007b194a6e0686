package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.LineHeightStyle as LineStyle

/**
 * A new instance is built on each access.
 */
val LineStyle.Companion.defaultContentPadding: LineStyle
    get() = LineStyle(LineStyle.Default.alignment, LineStyle.Default.trim)

@Composable
fun isPreview(): Boolean = LocalInspectionMode.current
