/*
 * Carries one questionnaire answer as a name and value pair, sent to and from JSON by Gson, where
 * the answer property uses the key value, and passed between Android components as a Parcelable.
 */
package com.torrevik.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Json representation of the answer a user provides in investment questions
 */
data class InvestmentQuestionAnswer(
    @field:Expose @field:SerializedName("name") val name: String,
    @field:Expose @field:SerializedName("value") val answer: String
) : Parcelable {

    /**
     * Writes name then answer; createFromParcel must read them in that same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(answer)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InvestmentQuestionAnswer> {
        /**
         * Both reads use !!, so a parcel holding a null string throws here.
         */
        override fun createFromParcel(parcel: Parcel): InvestmentQuestionAnswer {
            return InvestmentQuestionAnswer(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<InvestmentQuestionAnswer?> {
            return arrayOfNulls(size)
        }
    }
}
