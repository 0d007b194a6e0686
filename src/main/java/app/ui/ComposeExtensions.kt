package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalInspectionMode
import textstyle.LineStyle

/**
 * A new instance is built on each access.
 */
val LineStyle.Companion.defaultContentPadding: LineStyle
    get() = LineStyle(LineStyle.Alignment.Default, LineStyle.Trim.Default)

@Composable
fun isPreview(): Boolean = LocalInspectionMode.current
