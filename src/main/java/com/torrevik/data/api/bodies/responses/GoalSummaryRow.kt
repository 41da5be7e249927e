/*
 * Holds one label and value text pair of a goal summary, parcelled as two strings in that order.
 */
package com.torrevik.data.api.bodies.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GoalSummaryRow(
    @Expose @SerializedName("label") val label: String,
    @Expose @SerializedName("value") val value: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        out.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<GoalSummaryRow> {
        /**
         * The strings come back in write order, label then value, and a null string in the parcel
         * fails the !! check.
         */
        override fun createFromParcel(parcel: Parcel): GoalSummaryRow {
            return GoalSummaryRow(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GoalSummaryRow?> {
            return arrayOfNulls(size)
        }
    }

}
