/*
 * Supplies one variant of the enable-location screen by inflating DoneeActionsBinding into itself
 * and connecting the binding's two click callbacks to the listeners held by
 * EnableLocationContentView. Dismiss-label changes go to the binding's label.
 */
package com.galdatia.android.presentation.features.permission.view

import android.content.Context
import android.util.AttributeSet
import app.databinding.DoneeActionsBinding
import app.ui.bindToActivity
import app.ui.getLayoutInflater
import app.ui.getStringFromRes
import com.galdatia.android.presentation.features.permission.EnableLocationContentView

class EnableLocationTestAContentView constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : EnableLocationContentView(context, attributeSet, defStyleAttr) {

    /* region Public members */
    var binding: DoneeActionsBinding = DoneeActionsBinding.inflate(
        context.getLayoutInflater(), this, true
    )
    /* endregion */

    init {
        // Runs after the binding property initializer above, so the layout is already inflated
        // when the listeners are attached.
        setUpListeners()
    }

    /* region Inheritance methods */
    override fun setDismissButtonText(resId: Int) {
        binding.setLabel(getStringFromRes(resId))
    }
    /* endregion */

    /* region Private methods */
    private fun setUpListeners() {
        binding.bindToActivity(context)
        // Here the secondary action enables location and passes false, while the B variant wires
        // its primary action and passes true.
        binding.setOnSecondaryClick { onEnableLocationClick() }
        binding.setOnPrimaryClick { onDismissClick() }
    }

    private fun onEnableLocationClick() {
        // requireNotNull throws IllegalArgumentException if no enable-location listener was set
        // before the click.
        requireNotNull(enableLocationButtonListener).invoke(false)
    }

    private fun onDismissClick() {
        requireNotNull(dismissButtonListener).invoke()
    }
    /* endregion */
}
