package app.drp

import com.galdatia.android.domain.data.drp.DRPTierInfo
import com.galdatia.android.presentation.features.home.home.drp.tokens.DRPTokenLegendView

object DrpTokenLegendBinder {
    @JvmStatic
    fun bind(view: DRPTokenLegendView, list: List<DRPTierInfo?>?) {
        // A null list shows no tiers, and null entries are left out.
        view.setItems(list.orEmpty().filterNotNull())
    }
}
