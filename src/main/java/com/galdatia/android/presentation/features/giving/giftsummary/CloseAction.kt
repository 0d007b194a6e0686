/*
 * A no-argument callback that closes the gift summary screen by finishing its activity.
 */
package com.galdatia.android.presentation.features.giving.giftsummary

class CloseAction(
    private val activity: GiftSummaryActivity
) : Function0<Unit> {

    override fun invoke() = close()

    private fun close() {
        activity.finish()
    }
}
