package com.galdatia.android.api.dto.home

import androidx.annotation.Keep
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.home.ModalNewReminder
import com.google.gson.annotations.SerializedName

@Keep
data class ModalNewReminderDto(
        @SerializedName("modal_id") val modalId: String?,
        @SerializedName("show_modal") val showModal: Boolean?,
        @SerializedName("translations") val translations: ModalNewReminderTranslationsDto?
) : ConvertibleToDomain<ModalNewReminder> {

    /**
     * Null translations skip the nested conversion and reach create as null.
     */
    override fun toDomain(): ModalNewReminder =
            ModalNewReminder.create(
                    modalId = modalId,
                    showModal = showModal,
                    translations = translations?.toDomain()
            )
}
