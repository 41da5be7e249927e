/*
 * Holds a customer id, a verification id and a list of questions read from JSON, and passes them
 * between components as a Parcelable. The list is written as a count followed by each question's
 * own parcel data. The reader rebuilds the list from that count.
 */
package com.torrevik.data.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CustomerQuestions(
    @Expose @SerializedName("externalCustomerId") var externalCustomerId: Int,
    @Expose @SerializedName("verificationId") val verificationId: String,
    @Expose @SerializedName("questions") val questions: List<Question>
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(externalCustomerId)
        out.writeString(verificationId)
        out.writeInt(questions.size)
        questions.forEach { it.writeToParcel(out, flags) }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerQuestions> = object : Parcelable.Creator<CustomerQuestions> {

            override fun createFromParcel(parcel: Parcel) = CustomerQuestions(
                externalCustomerId = parcel.readInt(),
                verificationId = parcel.readString()!!,
                questions = MutableList(parcel.readInt()) {
                    // For a count of 3 this runs three times in order, and a count of 0 yields an
                    // empty list. parcelableCreator looks up the CREATOR of Question.
                    parcelableCreator<Question>().createFromParcel(parcel)
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<CustomerQuestions?>(size)
        }
    }
}
