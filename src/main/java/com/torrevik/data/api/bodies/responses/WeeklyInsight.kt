/*
 * Holds one week's insight summary as Gson parses it and flattens it into a Parcel. The nested
 * PeriodStartEnd, InsightsNg and EarliestPeriod objects are written inline through their own
 * writeToParcel and read back through their CREATORs. Because of this, the field order in
 * writeToParcel and in the constructor must stay identical.
 */
package com.torrevik.data.api.bodies.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WeeklyInsight(
    @Expose @SerializedName("topLine") val topLine: String,
    @Expose @SerializedName("title") val title: String?,
    @Expose @SerializedName("period") val period: PeriodStartEnd,
    @Expose @SerializedName("insights") val insights: List<InsightsNg>,
    @Expose @SerializedName("earliestPeriod") val earliestPeriod: EarliestPeriod,
    @Expose @SerializedName("isZeroState") val isZeroState: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            PeriodStartEnd.CREATOR.createFromParcel(parcel),
            mutableListOf<InsightsNg>().apply {
                // The list is written after its size. For example, a size of 3 makes this loop
                // read exactly three InsightsNg, and a size of 0 yields an empty list.
                repeat(parcel.readInt()) {
                    add(InsightsNg.CREATOR.createFromParcel(parcel))
                }
            },
            EarliestPeriod.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(topLine)
        // title is nullable and read back without !!, whereas a null topLine would make the
        // constructor throw.
        parcel.writeString(title)
        period.writeToParcel(parcel, flags)
        parcel.writeInt(insights.size)
        insights.forEach {
            it.writeToParcel(parcel, flags)
        }
        earliestPeriod.writeToParcel(parcel, flags)
        // The Boolean is stored as 1 or 0, and the constructor treats any non-zero int as true.
        parcel.writeInt(if (isZeroState) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<WeeklyInsight> {
        override fun createFromParcel(parcel: Parcel) = WeeklyInsight(parcel)
        override fun newArray(size: Int) = arrayOfNulls<WeeklyInsight>(size)
    }
}
