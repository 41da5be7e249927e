/*
 * Carries a goal summary's title, total amount and description text. Gson reads it from JSON, and
 * it is passed between Android components as a Parcelable that holds the three fields in
 * constructor order.
 */
package com.torrevik.data.api.bodies.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.torrevik.data.models.Cents

data class GoalSummaryHeader(
    @Expose @SerializedName("title") val title: String,
    @Expose @SerializedName("totalAmount") val totalAmount: Cents,
    @Expose @SerializedName("amountDescription") val amountDescription: String
) : Parcelable
{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeParcelable(totalAmount, flags)
        out.writeString(amountDescription)

    }

    companion object CREATOR : Parcelable.Creator<GoalSummaryHeader> {
        override fun createFromParcel(parcel: Parcel): GoalSummaryHeader {
            // Reads the fields back in the order writeToParcel wrote them. Each !! turns a missing
            // value into a NullPointerException, because no field is nullable.
            return GoalSummaryHeader(
                parcel.readString()!!,
                parcel.readParcelable<Cents>(GoalSummaryHeader::class.java.classLoader)!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GoalSummaryHeader?> {
            return arrayOfNulls(size)
        }
    }


}
