/*
 * Carries one search hit (a donee, pastor or cause) with its address, coordinates and donation
 * envelope, and passes it between Android components as a Parcelable. writeToParcel writes the
 * fields in a fixed order and CREATOR reads them back in that same order, so any field added or
 * moved must change in both places. Nullable strings are written directly, while the nullable
 * envelope id is written after a presence int.
 */
package com.galdatia.android.interactor.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.galdatia.android.domain.data.type.DoneeType

@Keep
data class SearchResult(
    val id: String,
    val yellowPagesId: String?,
    val name: String,
    val logoUrl: String?,
    val bannerUrl: String?,
    val streetAddress: String,
    val city: String,
    val state: String,
    val zip: String,
    val officialName: String?,
    val officialImageUrl: String?,
    val phoneNumber: String?,
    val isRegistered: Boolean,
    val isVerified: Boolean,
    val latitude: Double,
    val longitude: Double,
    val doneeType: DoneeType,
    val resultType: ResultType,
    val envelopeId: Long?,
    val envelopeName: String,
    val canReceiveDonations: Boolean
) : Parcelable {
    enum class ResultType { DONEE, PASTOR, CAUSE }

    private fun hasBanner() = bannerUrl != null
    private fun hasLogo() = logoUrl != null
    private fun hasPastorImage() = officialImageUrl != null

    fun getAvatarImageUrl() = if (hasPastorImage()) officialImageUrl else null
    /**
     * The banner takes priority over the logo: with bannerUrl null and logoUrl "x" the result is
     * "x", and with both null it is null.
     */
    fun getBannerOrLogoUrl() = if (hasBanner()) bannerUrl
                                else if (hasLogo()) logoUrl else null

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchResult> {
            // Reads in exactly the order writeToParcel writes. Each !! throws if a non-null field
            // arrives as null, and ResultType.valueOf throws on a name it does not know.
            override fun createFromParcel(source: Parcel): SearchResult = SearchResult(
                id = source.readString()!!,
                yellowPagesId = source.readString(),
                name = source.readString()!!,
                logoUrl = source.readString(),
                bannerUrl = source.readString(),
                streetAddress = source.readString()!!,
                city = source.readString()!!,
                state = source.readString()!!,
                zip = source.readString()!!,
                officialName = source.readString(),
                officialImageUrl = source.readString(),
                phoneNumber = source.readString(),
                isRegistered = source.readInt() != 0,
                isVerified = source.readInt() != 0,
                latitude = source.readDouble(),
                longitude = source.readDouble(),
                doneeType = source.readParcelable(SearchResult::class.java.classLoader)!!,
                resultType = ResultType.valueOf(source.readString()!!),
                envelopeId = if (source.readInt() == 0) null else source.readLong(),
                envelopeName = source.readString()!!,
                canReceiveDonations = source.readInt() != 0
            )

            override fun newArray(size: Int): Array<SearchResult?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(yellowPagesId)
        out.writeString(name)
        out.writeString(logoUrl)
        out.writeString(bannerUrl)
        out.writeString(streetAddress)
        out.writeString(city)
        out.writeString(state)
        out.writeString(zip)
        out.writeString(officialName)
        out.writeString(officialImageUrl)
        out.writeString(phoneNumber)
        // Booleans travel as ints 1 or 0, and the reader takes any non-zero value as true.
        out.writeInt((if (isRegistered) 1 else 0))
        out.writeInt((if (isVerified) 1 else 0))
        out.writeDouble(latitude)
        out.writeDouble(longitude)
        // doneeType is nested as its own Parcelable and is read back using this class's class
        // loader.
        out.writeParcelable(doneeType, flags)
        // The enum is stored by its constant name, which createFromParcel turns back with valueOf.
        out.writeString(resultType.name)
        // Presence flag precedes the optional envelope id
        if (envelopeId == null) { out.writeInt(0) } else {
            // For envelopeId 42 this writes the int 1 and then the long 42. When the id is null,
            // only the int 0 is written, and the reader then returns null without reading a long.
            out.writeInt(1)
            out.writeLong(envelopeId)
        }
        out.writeString(envelopeName)
        out.writeInt((if (canReceiveDonations) 1 else 0))
    }
}
