/*
 * Maps a memo template entry, keyed by "memo_id", into a MemoTemplate.
 */
package com.galdatia.android.api.dto

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.MemoTemplate

@Keep
data class MemoTemplateDto (
    @SerializedName("memo_id")
    val memoId: Long,
    @SerializedName("description")
    val description: String? = null
) : ConvertibleToDomain<MemoTemplate> {
    override fun toDomain(): MemoTemplate {
        // memoId is copied into id as is, and a null description becomes an empty string.
        return MemoTemplate(id = memoId, description = description.orEmpty())
    }
}
