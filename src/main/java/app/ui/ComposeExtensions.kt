/*
 * Adds a LineHeightStyle preset that uses the default alignment and trim, plus a flag that tells
 * whether code is running in a preview.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.LineHeightStyle

val LineHeightStyle.Companion.defaultContentPadding: LineHeightStyle
    get() = LineHeightStyle(LineHeightStyle.Default.alignment, LineHeightStyle.Default.trim)

@Composable
fun isPreview(): Boolean = LocalInspectionMode.current
