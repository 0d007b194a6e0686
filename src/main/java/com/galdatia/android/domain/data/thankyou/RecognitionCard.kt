/*
 * Common read-only shape for recognition cards: a modal id, a sub-description and three optional
 * button detail objects.
 */
package com.galdatia.android.domain.data.thankyou

import androidx.annotation.Keep

@Keep
interface RecognitionCard {
    val modalId: String?
    val subDescription: String?
    val secondaryButtonDetails: SecondaryButtonDetails?
    val primaryButtonDetails: PrimaryButtonDetails?
    val contentButtonDetails: ContentButtonDetails?
}
