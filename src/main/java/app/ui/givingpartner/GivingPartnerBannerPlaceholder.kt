/*
 * Picks one of four bundled banners from the donee type and the registration flag. NON_PROFIT
 * selects the non-profit banners, and every other DoneeType falls back to the church banners. The
 * chosen banner gets the caller's modifier unchanged.
 */
package app.ui.givingpartner

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.galdatia.android.domain.data.type.DoneeType

@Composable
fun GivingPartnerBannerPlaceholder(
    modifier: Modifier,
    doneeType: DoneeType,
    registered: Boolean
) {
    when (doneeType) {
        DoneeType.NON_PROFIT -> {
            if (registered) {
                NonProfitRegisteredBannerImage(modifier = modifier)
            } else {
                NonProfitUnregisteredBannerImage(modifier = modifier)
            }
        }
        else -> {
            if (registered) {
                ChurchRegisteredBannerImage(modifier = modifier)
            } else {
                ChurchUnregisteredBannerImage(modifier = modifier)
            }
        }
    }
}
