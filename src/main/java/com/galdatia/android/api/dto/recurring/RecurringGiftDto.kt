package com.galdatia.android.api.dto.recurring

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RecurringGiftDto(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("profile_id")
    val profileId: String? = null,
    @SerializedName("donor_id")
    val donorId: String? = null,
    @SerializedName("gift_amount")
    val amount: Double? = null,
    @SerializedName("wallet_id")
    val walletId: Long? = null,
    @SerializedName("frequency")
    val frequency: Long? = null,
    @SerializedName("frequency_label")
    val frequencyLabel: String? = null,
    @SerializedName("iso_skip_next_run_date")
    val skipNextRunDate: String? = null,
    @SerializedName("iso_start_date")
    val startDate: String? = null,
    @SerializedName("iso_setup_date")
    val setupDate: String? = null,
    @SerializedName("iso_next_run_date")
    val nextRunDate: String? = null,
    @SerializedName("iso_last_run_date")
    val lastRunDate: String? = null,
    @SerializedName("iso_date_cancelled")
    val dateCancelled: String? = null,
)
