/*
 * Holds the display data for a tier recognition card, with colors stored as ARGB ints, and carries
 * it across Android Parcel boundaries. create turns hex strings into ints through
 * Color.parseColor, so instances built there always have non-null colors. writeToParcel writes the
 * fields in a fixed order, and ParcelCreator.createFromParcel reads them back in exactly that
 * order. Adding, removing or reordering a field means changing both methods together, or every
 * later read shifts. Nested button details are written and read by their own parcel code at their
 * slot in the sequence.
 */
package com.galdatia.android.domain.data.thankyou

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Data class for Card Cog Tier
 */
@Keep
data class CardCogTier(
    val heading: String?,
    val title: String?,
    val message: String?,
    val textColor: Int?,
    val backgroundUrl: String?,
    val tierBadgeUrl: String?,
    val backgroundColor: Int?,
    val backgroundStart: Int?,
    val backgroundEnd: Int?,
    val messageShadow: Boolean?,
    val shareTitle: String?,
    val shareMessage: String?,
    val showDismissButton: Boolean?,
    override val subDescription: String?,
    override val modalId: String?,
    override val secondaryButtonDetails: SecondaryButtonDetails?,
    override val primaryButtonDetails: PrimaryButtonDetails?,
    override val contentButtonDetails: ContentButtonDetails?
): RecognitionCard, Parcelable {

    /**
     * Worked out once by the constructor, so null and "" both give false. As a body property it is
     * left out of equals, hashCode and toString, but copy and createFromParcel rebuild it because
     * both go through the constructor.
     */
    val shouldShowMessage: Boolean = !message.isNullOrEmpty()

    /**
     * Follows the same rule as shouldShowMessage, applied to heading: null or "" hides the header.
     */
    val shouldShowHeader: Boolean = !heading.isNullOrEmpty()

    /**
     * Returns 0 because no field holds a file descriptor or other special content.
     */
    override fun describeContents(): Int = 0

    /**
     * Strings go straight to writeString, which accepts null. Each nullable Int, Boolean or nested
     * object is written after an int presence flag, 0 for null and 1 for present.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(heading)
        out.writeString(title)
        out.writeString(message)
        // Example: a null textColor writes a single 0, while 0xFFFF0000 writes 1 and then the
        // color. A null and a present 0 therefore stay distinct after a round trip.
        if (textColor == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(textColor)
        }
        out.writeString(backgroundUrl)
        out.writeString(tierBadgeUrl)
        if (backgroundColor == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(backgroundColor)
        }
        if (backgroundStart == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(backgroundStart)
        }
        if (backgroundEnd == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(backgroundEnd)
        }
        if (messageShadow == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // A present Boolean costs two ints, so a false value is written as 1 followed by 0.
            out.writeInt(if (messageShadow) 1 else 0)
        }
        out.writeString(shareTitle)
        out.writeString(shareMessage)
        if (showDismissButton == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (showDismissButton) 1 else 0)
        }
        out.writeString(subDescription)
        out.writeString(modalId)
        // The nested object writes its own fields right after the flag and is passed the same
        // flags. On reading, the matching CREATOR must run at the same position.
        if (secondaryButtonDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            secondaryButtonDetails.writeToParcel(out, flags)
        }
        if (primaryButtonDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            primaryButtonDetails.writeToParcel(out, flags)
        }
        if (contentButtonDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            contentButtonDetails.writeToParcel(out, flags)
        }
    }

    /**
     * Holds the CREATOR that Android needs and the factory that turns hex strings into colors.
     */
    companion object {
        /**
         * Exposes CREATOR as a static Java field, which is where the Parcelable machinery looks
         * for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CardCogTier> = ParcelCreator()

        /**
         * Builds a CardCogTier from hex color strings
         * @return CardCogTier object
         */
        fun create(
            heading: String?,
            title: String?,
            message: String?,
            textColorHex: String?,
            backgroundUrl: String?,
            tierBadgeUrl: String?,
            backgroundColorHex: String?,
            backgroundTopHex: String?,
            backgroundBottomHex: String?,
            messageShadow: Boolean?,
            shareTitle: String?,
            shareMessage: String?,
            showDismissButton: Boolean?,
            subDescription: String?,
            modalId: String?,
            secondaryButtonDetails: SecondaryButtonDetails?,
            primaryButtonDetails: PrimaryButtonDetails?,
            contentButtonDetails: ContentButtonDetails?,
        ): CardCogTier {

            // Receiving color string hexes that need to be converted using android Color package;
            // a hex that fails to parse becomes 0
            val textColor = try {
                // The "#" is added here, so the input is bare hex such as "FF0000", which gives
                // 0xFFFF0000. A null input becomes "#null", which fails to parse.
                Color.parseColor("#$textColorHex")
            } catch (_: Exception) {
                0
            }
            val backgroundColor = try {
                // Handled the same way as textColor, so a bad or null hex gives a transparent 0
                // and not null.
                Color.parseColor("#$backgroundColorHex")
            } catch (_: Exception) {
                0
            }
            // The top hex becomes backgroundStart and the bottom hex becomes backgroundEnd.
            val backgroundStart = try {
                Color.parseColor("#$backgroundTopHex")
            } catch (_: Exception) {
                0
            }
            val backgroundEnd = try {
                Color.parseColor("#$backgroundBottomHex")
            } catch (_: Exception) {
                0
            }
            // Named arguments keep the parameter and field pairs matched, even though the
            // factory's hex names differ from the field names.
            return CardCogTier(
                heading = heading,
                title = title,
                message = message,
                textColor = textColor,
                backgroundUrl = backgroundUrl,
                tierBadgeUrl = tierBadgeUrl,
                backgroundColor = backgroundColor,
                backgroundStart = backgroundStart,
                backgroundEnd = backgroundEnd,
                messageShadow = messageShadow,
                shareTitle = shareTitle,
                shareMessage = shareMessage,
                showDismissButton = showDismissButton,
                subDescription = subDescription,
                modalId = modalId,
                secondaryButtonDetails = secondaryButtonDetails,
                primaryButtonDetails = primaryButtonDetails,
                contentButtonDetails = contentButtonDetails
            )
        }
    }

    /**
     * Reads values in the same order that writeToParcel writes them. Each presence flag decides
     * whether the next value is read at all.
     */
    class ParcelCreator: Parcelable.Creator<CardCogTier> {
        override fun createFromParcel(parcel: Parcel): CardCogTier {
            val heading: String? = parcel.readString()
            val title: String? = parcel.readString()
            val message: String? = parcel.readString()
            // A flag of 0 means no value follows. Any other flag means the next int is the color
            // itself.
            val textColor: Int?
            if (parcel.readInt() == 0) {
                textColor = null
            } else {
                textColor = parcel.readInt()
            }
            val backgroundUrl: String? = parcel.readString()
            val tierBadgeUrl: String? = parcel.readString()
            val backgroundColor: Int?
            if (parcel.readInt() == 0) {
                backgroundColor = null
            } else {
                backgroundColor = parcel.readInt()
            }
            val backgroundStart: Int?
            if (parcel.readInt() == 0) {
                backgroundStart = null
            } else {
                backgroundStart = parcel.readInt()
            }
            val backgroundEnd: Int?
            if (parcel.readInt() == 0) {
                backgroundEnd = null
            } else {
                backgroundEnd = parcel.readInt()
            }
            val messageShadow: Boolean?
            if (parcel.readInt() == 0) {
                messageShadow = null
            } else {
                // Any nonzero int reads as true, and writeToParcel only ever writes 1 or 0.
                messageShadow = parcel.readInt() != 0
            }
            val shareTitle: String? = parcel.readString()
            val shareMessage: String? = parcel.readString()
            val showDismissButton: Boolean?
            if (parcel.readInt() == 0) {
                showDismissButton = null
            } else {
                showDismissButton = parcel.readInt() != 0
            }
            val subDescription: String? = parcel.readString()
            val modalId: String? = parcel.readString()
            val secondaryButtonDetails: SecondaryButtonDetails?
            if (parcel.readInt() == 0) {
                secondaryButtonDetails = null
            } else {
                // The nested CREATOR reads its own fields from the current position. This flag
                // must have been read just before it so that both sides stay aligned.
                secondaryButtonDetails = SecondaryButtonDetails.CREATOR.createFromParcel(parcel)
            }
            val primaryButtonDetails: PrimaryButtonDetails?
            if (parcel.readInt() == 0) {
                primaryButtonDetails = null
            } else {
                primaryButtonDetails = PrimaryButtonDetails.CREATOR.createFromParcel(parcel)
            }
            val contentButtonDetails: ContentButtonDetails?
            if (parcel.readInt() == 0) {
                contentButtonDetails = null
            } else {
                contentButtonDetails = ContentButtonDetails.CREATOR.createFromParcel(parcel)
            }
            // These arguments are positional, so their order must match the constructor's
            // parameter order.
            return CardCogTier(
                heading,
                title,
                message,
                textColor,
                backgroundUrl,
                tierBadgeUrl,
                backgroundColor,
                backgroundStart,
                backgroundEnd,
                messageShadow,
                shareTitle,
                shareMessage,
                showDismissButton,
                subDescription,
                modalId,
                secondaryButtonDetails,
                primaryButtonDetails,
                contentButtonDetails
            )
        }

        /**
         * Used by Parcel when it reads arrays of this type. Each slot starts as null until it is
         * filled.
         */
        override fun newArray(size: Int): Array<CardCogTier?> {
            return arrayOfNulls(size)
        }
    }
}
