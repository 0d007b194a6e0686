package app.countries

import androidx.annotation.DrawableRes
import com.galdatia.android.domain.data.Country

/**
 * One row of the country list: the country, the flag size and placeholder, an optional subtitle
 * and whether it is the selected one.
 */
data class CountryItem(
    val country: Country,
    val imageSize: Int = 0,
    val isCanada: Boolean = false,
    val subtitle: String? = null,
    val isSelected: Boolean = false,
    @DrawableRes val placeholderRes: Int = 0
)
