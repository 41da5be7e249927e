/*
 * Wraps the list of goal overviews from the API and parcels it as a count followed by each
 * overview written inline.
 */
package com.torrevik.data.api.bodies.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GoalsOverviewResponse(
    @Expose @SerializedName("overviews") val overviews: List<GoalsOverview>): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(overviews.count())
        overviews.forEach { it.writeToParcel(out, flags) }
    }

    companion object CREATOR : Parcelable.Creator<GoalsOverviewResponse> {
        override fun createFromParcel(parcel: Parcel): GoalsOverviewResponse {
            // Reads the count, then calls GoalsOverview.CREATOR that many times directly, because
            // no class name was written before each entry; a count of zero yields an empty list.
            return GoalsOverviewResponse(
                mutableListOf<GoalsOverview>().apply { repeat(parcel.readInt()) { add(GoalsOverview.CREATOR.createFromParcel(parcel)) } }.toList()
            )
        }

        override fun newArray(size: Int): Array<GoalsOverviewResponse?> {
            return arrayOfNulls(size)
        }
    }

}
