/*
 * A back-navigation widget that inflates the rounded white layout in init and implements
 * BackNavigable by attaching the supplied callback to the back image inside that layout.
 */
package com.galdatia.android.presentation.general.widgets

import GeneratedResources.LayoutIds
import GeneratedResources.ViewIds
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.extensions.inflate2 as inflate
import navigation.BackNavigable
import app.ui.findViewLazily as viewLazily

class BackButtonNavigationRoundedWhite(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet), BackNavigable {
    init {
        inflate(layoutId = LayoutIds.backButtonNavigationRoundedWhite)
    }

    private val backButtonImage: View by viewLazily(ViewIds.backButtonImage)

    /**
     * The callback runs only for clicks on the back image, not on the surrounding frame, and a
     * second call replaces the first listener.
     */
    override fun setOnBackClickListener(listener: () -> Unit) {
        backButtonImage.setOnClickListener {
            listener()
        }
    }
}
