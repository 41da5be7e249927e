/*
 * Describes how a goal takes a percentage share, typed by DistributionType. Enums are parcelled by
 * name and restored with valueOf, so the reader and writer must keep the same field order.
 */
package com.torrevik.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GoalDistribution(
        @Expose @SerializedName("goalId") val goalId: Long,
        @SerializedName("goalType") @Expose val goalType: GoalType,
        @SerializedName("percentage") @Expose val percentage: Double,
        @SerializedName("distributionType") @Expose val distributionType: DistributionType
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeLong(goalId)
        // A name unknown to the reading side makes valueOf throw IllegalArgumentException.
        writeString(goalType.name)
        writeDouble(percentage)
        writeString(distributionType.name)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoalDistribution> = object : Parcelable.Creator<GoalDistribution> {
            // Reads the goal id, goal type, percentage and distribution type in the order
            // writeToParcel writes them.
            override fun createFromParcel(parcel: Parcel): GoalDistribution {
                return GoalDistribution(
                        parcel.readLong(),
                        GoalType.valueOf(parcel.readString()!!),
                        parcel.readDouble(),
                        DistributionType.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<GoalDistribution?> {
                return arrayOfNulls(size)
            }
        }
    }
}
