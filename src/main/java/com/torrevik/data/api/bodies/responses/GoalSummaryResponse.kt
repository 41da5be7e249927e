/*
 * Bundles a goal summary's header, its label/value rows and an optional upcoming-deposits amount.
 * The header and the rows are written inline through their own writeToParcel, so reading must call
 * their CREATORs directly and in the same order.
 */
package com.torrevik.data.api.bodies.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.torrevik.data.models.Cents

data class GoalSummaryResponse(
    @Expose @SerializedName("header") val header: GoalSummaryHeader,
    @Expose @SerializedName("rows") val rows: List<GoalSummaryRow>,
    @Expose @SerializedName("upcomingDeposits") val upcomingDeposits: Cents?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        header.writeToParcel(out, flags)
        // The row count goes first so createFromParcel knows how many rows follow; an empty list
        // writes 0 and reads back empty.
        out.writeInt(rows.count())
        rows.forEach { it.writeToParcel(out, flags) }
        // writeParcelable also accepts null, so a missing deposit amount reads back as null.
        out.writeParcelable(upcomingDeposits, flags)
    }

    companion object CREATOR : Parcelable.Creator<GoalSummaryResponse> {
        override fun createFromParcel(parcel: Parcel): GoalSummaryResponse {
            return GoalSummaryResponse(
                GoalSummaryHeader.CREATOR.createFromParcel(parcel),
                mutableListOf<GoalSummaryRow>().apply { repeat(parcel.readInt()) { add(GoalSummaryRow.CREATOR.createFromParcel(parcel))  } }.toList(),
                parcel.readParcelable<Cents>(GoalSummaryResponse::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<GoalSummaryResponse?> {
            return arrayOfNulls(size)
        }
    }


}
