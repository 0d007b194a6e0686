package com.galdatia.android.api.dto

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.Receipt

@Keep
data class ReceiptDto(
    @SerializedName("transaction_id")
    val transactionId: Long? = null,
    @SerializedName("receipt_number")
    val receiptNumber: Long? = null,
    @SerializedName("amount")
    val amount: Double? = null
) : ConvertibleToDomain<Receipt> {
    /**
     * Each absent value becomes zero, so a payload without amount yields amount 0.0, which
     * afterwards cannot be told apart from a real zero.
     */
    override fun toDomain() : Receipt {
        return Receipt(
            transactionId = transactionId ?: 0L,
            receiptNumber = receiptNumber ?: 0L,
            amount = amount ?: 0.0
        )
    }
}
