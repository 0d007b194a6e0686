package com.galdatia.android.api.dto.home

import androidx.annotation.Keep
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.home.ModalCogTierTranslations
import com.google.gson.annotations.SerializedName

@Keep
data class ModalCogTierTranslationsDto(
    @SerializedName("button_pair_confirm")
    val buttonPairConfirm: String,
    @SerializedName("button_single_cancel")
    val buttonSingleCancel: String,
    @SerializedName("paragraph_1")
    val paragraph1: String?,
    @SerializedName("paragraph_1_bold")
    val paragraph1Bold: List<String>?,
    @SerializedName("paragraph_2")
    val paragraph2: String?,
    @SerializedName("paragraph_2_bold")
    val paragraph2Bold: List<String>?,
    @SerializedName("title")
    val title: String,
    @SerializedName("button_pair_cancel")
    val buttonPairCancel: String,
    @SerializedName("heading")
    val heading: String?
) : ConvertibleToDomain<ModalCogTierTranslations> {
    /**
     * The nullable values pass to create unchanged. The order is positional and must match
     * create's parameter list, since swapping any two String arguments would still compile.
     */
    override fun toDomain(): ModalCogTierTranslations =
        ModalCogTierTranslations.create(
            buttonPairConfirm,
            buttonSingleCancel,
            paragraph1,
            paragraph1Bold,
            paragraph2,
            paragraph2Bold,
            title,
            buttonPairCancel,
            heading
        )
}
