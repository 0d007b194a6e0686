package app.drp

import com.galdatia.android.domain.data.drp.DRPTierInfo
import com.galdatia.android.presentation.features.home.home.drp.tokens.DRPTokenLegendView

object DrpTokenLegendBinder {
    @JvmStatic
    fun bind(view: DRPTokenLegendView, list: List<DRPTierInfo?>?) {
        // The list goes through unchanged, including null and null entries.
        view.setItems(list)
    }
}
