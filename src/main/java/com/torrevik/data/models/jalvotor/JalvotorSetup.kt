/*
 * Wraps the schedules Gson reads from availableSchedules and makes them Parcelable. writeToParcel
 * writes a count and then each schedule's fields. CREATOR reads the count and rebuilds that many
 * schedules through Schedule.CREATOR, so both sides must keep the same order.
 */
package com.torrevik.data.models.jalvotor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class JalvotorSetup(
    @Expose
    @SerializedName("availableSchedules")
    val availableAvailableSchedules: List<Schedule>
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count comes first so the reader knows how many schedules to consume.
        out.writeInt(availableAvailableSchedules.size)
        availableAvailableSchedules.forEach { it.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<JalvotorSetup> = object : Parcelable.Creator<JalvotorSetup> {
            override fun createFromParcel(parcel: Parcel): JalvotorSetup =
                JalvotorSetup((0 until parcel.readInt()).map { Schedule.CREATOR.createFromParcel(parcel) })

            override fun newArray(size: Int): Array<JalvotorSetup?> = kotlin.arrayOfNulls(size)
        }
    }
}
