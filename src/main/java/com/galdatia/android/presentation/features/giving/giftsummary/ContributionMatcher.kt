/*
 * Predicate that treats an existing contribution as the same one when its envelopeId equals the
 * stored contribution's.
 */
package com.galdatia.android.presentation.features.giving.giftsummary

import com.galdatia.android.domain.data.Contribution

class ContributionMatcher(
    private val contribution: Contribution
) : Function1<Contribution, Boolean> {

    override fun invoke(oldItem: Contribution) =
        oldItem.envelopeId == contribution.envelopeId
}
