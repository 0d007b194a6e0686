/*
 * Reads a modal's settings under snake_case keys and hands them to ModalCogTier.create, converting
 * the nested translations first. Unlike the home DTOs, it has no defaults.
 */
package com.galdatia.android.api.dto.home

import androidx.annotation.Keep
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.home.ModalCogTier
import com.google.gson.annotations.SerializedName

@Keep
data class ModalCogTierDto(
    @SerializedName("heading_color")
    val headingColor: String?,
    @SerializedName("translations")
    val translations: ModalCogTierTranslationsDto,
    @SerializedName("banner_url")
    val bannerUrl: String,
    @SerializedName("is_single_button")
    val isSingleButton: Boolean,
    @SerializedName("modal_id")
    val modalId: String?
) : ConvertibleToDomain<ModalCogTier> {
    /**
     * The arguments are positional, so their order must follow create's parameters. Swapping
     * headingColor and modalId, which are both String?, would still compile.
     */
    override fun toDomain(): ModalCogTier =
        ModalCogTier.create(
            headingColor,
            translations.toDomain(),
            bannerUrl,
            isSingleButton,
            modalId
        )
}
