/*
 * Holds a contribution result read by Gson and makes it Parcelable. Writing and reading must
 * handle the four fields in the same order, since a Parcel is read back sequentially.
 */
package com.torrevik.data.api.bodies.responses

import android.os.Parcel
import android.os.Parcelable
import com.torrevik.data.models.Cents
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ContributionResponse(
    @field:Expose
    @field:SerializedName("contribution")
    val contribution: Cents?,

    @field:Expose
    @field:SerializedName("totalSaved")
    val totalSaved: Cents?,

    @field:Expose
    @field:SerializedName("zendeskPageId")
    val zendeskPageId: Long,

    @field:Expose
    @field:SerializedName("available")
    val available: Boolean
) : Parcelable {

    /**
     * Cents must itself be Parcelable; a null Cents is written as a null marker.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(contribution, flags)
        parcel.writeParcelable(totalSaved, flags)
        parcel.writeLong(zendeskPageId)
        // Stored as an int, with true as 1 and false as 0, and read back as true for any nonzero
        // value.
        parcel.writeInt(if (available) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ContributionResponse> {
        /**
         * Reads in the write order; passing this class's own loader lets readParcelable find the
         * Cents class.
         */
        override fun createFromParcel(parcel: Parcel): ContributionResponse =
                ContributionResponse(
                    parcel.readParcelable(ContributionResponse::class.java.classLoader),
                    parcel.readParcelable(ContributionResponse::class.java.classLoader),
                    parcel.readLong(),
                    parcel.readInt() != 0
                )

        override fun newArray(size: Int): Array<ContributionResponse?> =
                arrayOfNulls(size)
    }
}
