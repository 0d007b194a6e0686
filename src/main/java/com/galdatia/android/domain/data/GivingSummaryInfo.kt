/*
 * Carries one year's giving totals, gift count, prior-year comparison amounts, per-key monthly
 * counts, the donor, their donees and nested summary, survey and flag objects, and moves them
 * between Android components as a Parcel. writeToParcel flattens every field in a fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so the two must always change
 * together. Collections are preceded by a size int, and nested objects delegate to their own
 * writeToParcel and CREATOR.
 */
package com.galdatia.android.domain.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.galdatia.android.domain.data.drp.DRPSummary
import com.galdatia.android.domain.data.survey.Survey

@Keep
data class GivingSummaryInfo(
        val year: Int = 0,
        val givingAmountForCurrentYear: Double = 0.0,
        val numberOfGiftsInCurrentYear: Int = 0,
        val previousYearToDateTotalAmount: Double = 0.0,
        val previousYearDateToDecTotalAmount: Double = 0.0,
        val monthlyFrequencyForCurrentYear: Map<Int, Int> = emptyMap(),
        val previousYearTotalAmount: Double = 0.0,
        val donor: Donor = Donor.getEmpty(),
        val donees: List<Donee> = emptyList(),
        val drpSummary: DRPSummary = DRPSummary.empty,
        val survey: Survey = Survey.EMPTY,
        val donorFlags: DonorFlags = DonorFlags.getEmpty()
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Uses the generated data class equals against the shared EMPTY instance, so this is true only
     * when each field equals its default under that field's own equals.
     */
    fun isEmpty(): Boolean = this == EMPTY

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(year)
        out.writeDouble(givingAmountForCurrentYear)
        out.writeInt(numberOfGiftsInCurrentYear)
        out.writeDouble(previousYearToDateTotalAmount)
        out.writeDouble(previousYearDateToDecTotalAmount)
        // The size is written first so the reader knows how many key/value int pairs follow; for
        // {3=2, 4=1} the ints written are 2, 3, 2, 4, 1.
        out.writeInt(monthlyFrequencyForCurrentYear.size)
        monthlyFrequencyForCurrentYear.onEach {
            out.writeInt(it.key)
            out.writeInt(it.value)
        }
        out.writeDouble(previousYearTotalAmount)
        // Nested objects write themselves inline with no length prefix, so the reader must consume
        // each one with the matching CREATOR at this same position.
        donor.writeToParcel(out, flags)
        out.writeInt(donees.size)
        donees.onEach {
            it.writeToParcel(out, flags)
        }
        drpSummary.writeToParcel(out, flags)
        survey.writeToParcel(out, flags)
        donorFlags.writeToParcel(out, flags)
    }

    companion object {
        private val EMPTY = GivingSummaryInfo()

        fun getEmpty() = EMPTY

        @JvmField
        val CREATOR = object : Parcelable.Creator<GivingSummaryInfo> {
            override fun createFromParcel(parcel: Parcel): GivingSummaryInfo {
                val year = parcel.readInt()
                val givingAmountForCurrentYear = parcel.readDouble()
                val numberOfGiftsInCurrentYear = parcel.readInt()
                val previousYearToDateTotalAmount = parcel.readDouble()
                val previousYearDateToDecTotalAmount = parcel.readDouble()
                val monthlyFrequencyForCurrentYearSize = parcel.readInt()
                // LinkedHashMap keeps the pairs in the order they were written; the size is only a
                // capacity hint.
                val monthlyFrequencyForCurrentYear: MutableMap<Int, Int> = LinkedHashMap(monthlyFrequencyForCurrentYearSize)
                for (i in 0 until monthlyFrequencyForCurrentYearSize) {
                    // The key is read before the value because the index argument of an indexed
                    // assignment is evaluated first, which matches the key-then-value write order.
                    monthlyFrequencyForCurrentYear[parcel.readInt()] = parcel.readInt()
                }
                val previousYearTotalAmount = parcel.readDouble()
                val donor = Donor.CREATOR.createFromParcel(parcel)
                val doneesSize = parcel.readInt()
                val donees: MutableList<Donee> = ArrayList(doneesSize)
                for (i in 0 until doneesSize) {
                    donees.add(Donee.CREATOR.createFromParcel(parcel))
                }
                val drpSummary = DRPSummary.CREATOR.createFromParcel(parcel)
                val survey = Survey.CREATOR.createFromParcel(parcel)
                val donorFlags = DonorFlags.CREATOR.createFromParcel(parcel)

                return GivingSummaryInfo(
                        year,
                        givingAmountForCurrentYear,
                        numberOfGiftsInCurrentYear,
                        previousYearToDateTotalAmount,
                        previousYearDateToDecTotalAmount,
                        monthlyFrequencyForCurrentYear,
                        previousYearTotalAmount,
                        donor,
                        donees,
                        drpSummary,
                        survey,
                        donorFlags
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<GivingSummaryInfo>(size)
        }
    }
}
