/*
 * Holds a survey answer: the survey id, chosen option ids and optional feedback, in a form Gson
 * can serialize and a Parcel can carry. writeToParcel and CREATOR must use the same order: id,
 * count, each id, then feedback.
 */
package com.torrevik.data.models.suspend

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SuspendMembershipSurveyResponse constructor(
    @Expose @SerializedName("surveyId") val surveyId: Long,
    @Expose @SerializedName("selectedOptions") val selectedOptions: List<Long>,
    @Expose @SerializedName("feedback") val feedback: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(surveyId)
        // The count goes before the ids so createFromParcel knows how many longs to read; two
        // options give an int 2, then two longs.
        out.writeInt(selectedOptions.size)
        for (number in selectedOptions) {
            out.writeLong(number)
        }
        out.writeString(feedback)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SuspendMembershipSurveyResponse> =
            object : Parcelable.Creator<SuspendMembershipSurveyResponse> {
                override fun createFromParcel(parcel: Parcel): SuspendMembershipSurveyResponse {
                    return SuspendMembershipSurveyResponse(
                        surveyId = parcel.readLong(),
                        selectedOptions = mutableListOf<Long>().also {
                            val size = parcel.readInt()
                            repeat(size) { _ ->
                                it.add(parcel.readLong())
                            }
                        },
                        feedback = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<SuspendMembershipSurveyResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
