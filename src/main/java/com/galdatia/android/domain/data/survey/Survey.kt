/*
 * Holds one survey's id, type, active flag, question and feedback texts as an immutable value
 * whose defaults are empty, with EMPTY as the all-default instance. Parceling is done by hand:
 * writeToParcel writes the fields in a fixed order and SurveyCreator reads them back in that same
 * order, handing the type to SurveyType's own parcel methods.
 */
package com.galdatia.android.domain.data.survey

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import androidx.annotation.Keep
import com.galdatia.android.domain.data.type.SurveyType

@Keep
data class Survey(
    val surveyId: String = "",
    val surveyType: SurveyType = SurveyType.UNKNOWN,
    val isActive: Boolean = false,
    val question: String = "",
    val feedbackTitle: String = "",
    val feedbackSubtitle: String = "",
) : Parcelable {

    // True when every field still holds its default value.
    fun isEmpty() = this == EMPTY

    fun isHappiness() = surveyType == SurveyType.HAPPINESS

    companion object {
        val EMPTY: Survey = Survey()

        @JvmField
        val CREATOR: Creator<Survey> = SurveyCreator()
    }

    class SurveyCreator : Creator<Survey> {
        /**
         * Reads must match writeToParcel's order (string, type, int, three strings); any mismatch
         * shifts every later field, and each !! throws if a string came back null.
         */
        override fun createFromParcel(parcel: Parcel): Survey {
            return Survey(
                surveyId = parcel.readString()!!,
                surveyType = SurveyType.CREATOR.createFromParcel(parcel),
                isActive = parcel.readInt() != 0,
                question = parcel.readString()!!,
                feedbackTitle = parcel.readString()!!,
                feedbackSubtitle = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<Survey?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(surveyId)
        surveyType.writeToParcel(out, flags)
        // Parcel has no boolean write here, so true becomes 1 and false 0, and the reader treats
        // any nonzero value as true.
        out.writeInt(if (isActive) 1 else 0)
        out.writeString(question)
        out.writeString(feedbackTitle)
        out.writeString(feedbackSubtitle)
    }
}
