/*
 * Describes one selectable answer that is read from JSON and passed between Android components as
 * a Parcelable.
 */
package com.torrevik.data.api.bodies.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AnswerChoice(

        @Expose
        @SerializedName("choiceId")
        val choiceId: Long,

        @Expose
        @SerializedName("choiceDescription")
        val choiceDescription: String,

        @Expose
        @SerializedName("choiceName")
        val choiceName: String

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the id, description and name in this order. createFromParcel reads them back in the
     * same order, so changing one side swaps or corrupts fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(choiceId)
        out.writeString(choiceDescription)
        out.writeString(choiceName)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AnswerChoice> = object : Parcelable.Creator<AnswerChoice> {
            override fun createFromParcel(parcel: Parcel): AnswerChoice {
                // The !! calls rely on both strings being written non-null, which the
                // constructor's non-null types guarantee.
                return AnswerChoice(parcel.readLong(), parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<AnswerChoice?> {
                return arrayOfNulls(size)
            }
        }
    }
}
