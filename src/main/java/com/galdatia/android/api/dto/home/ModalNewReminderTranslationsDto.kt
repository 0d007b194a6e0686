/*
 * Carries the single label under JSON key "button_single_cancel", nested inside
 * ModalNewReminderDto, and converts it into the ModalNewReminderTranslations domain model.
 */
package com.galdatia.android.api.dto.home

import androidx.annotation.Keep
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.home.ModalNewReminderTranslations
import com.google.gson.annotations.SerializedName

@Keep
data class ModalNewReminderTranslationsDto(
        @SerializedName("button_single_cancel") val buttonSingleCancel: String?
) : ConvertibleToDomain<ModalNewReminderTranslations> {

    /**
     * A missing key leaves the field null, and that null is passed to create as is.
     */
    override fun toDomain(): ModalNewReminderTranslations =
            ModalNewReminderTranslations.create(
                    buttonSingleCancel = buttonSingleCancel
            )
}
