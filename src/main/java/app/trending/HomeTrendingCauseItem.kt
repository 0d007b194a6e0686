/*
 * One list entry: a cause, or a see-more entry when isViewMore is true.
 */
package app.trending

import com.galdatia.android.domain.data.TrendingCause

data class HomeTrendingCauseItem(
    val trendingCause: TrendingCause = TrendingCause(),
    val isViewMore: Boolean = false
)
