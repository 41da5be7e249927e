/*
 * Wraps the next questionnaire question, or null when there is none, and makes it Parcelable. A
 * leading int flag records whether a question is present, so the reader knows whether question
 * data follows.
 */
package com.torrevik.data.api.bodies.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CustomerDormeLioResponse(
    @Expose @SerializedName("nextQuestion") val nextQuestion: CustomerDormeLioQuestion?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 marks a missing question and a 1 marks a present one. createFromParcel treats any
        // nonzero value as present.
        if (nextQuestion == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            nextQuestion.writeToParcel(dest, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomerDormeLioResponse> {
            override fun createFromParcel(source: Parcel): CustomerDormeLioResponse {
                val question = if (source.readInt() == 0) {
                    null
                } else {
                    // Reads the nested question from the current parcel position, right after the
                    // flag.
                    CustomerDormeLioQuestion.CREATOR.createFromParcel(source)
                }
                return CustomerDormeLioResponse(nextQuestion = question)
            }

            override fun newArray(size: Int): Array<CustomerDormeLioResponse?> = arrayOfNulls(size)
        }
    }

}
