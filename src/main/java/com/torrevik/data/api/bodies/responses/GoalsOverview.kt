/*
 * Describes a group of goals by its id, name, total amount, list of goal ids and a shared flag,
 * mapped from JSON by Gson. The write order in writeToParcel is the read order in
 * createFromParcel, so the two must change together.
 */
package com.torrevik.data.api.bodies.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId

data class GoalsOverview(
    @Expose @SerializedName("id") val id: String,
    @Expose @SerializedName("name") val name: String,
    @Expose @SerializedName("totalAmount") val totalAmount: Cents,
    @Expose @SerializedName("goalIds") val goalIds: List<GoalId>,
    @Expose @SerializedName("shared") val shared: Boolean) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeParcelable(totalAmount, flags)
        // For two goal ids the parcel holds 2 followed by two GoalId parcelables, and the reader
        // repeats exactly that many reads.
        out.writeInt(goalIds.count())
        goalIds.forEach { out.writeParcelable(it, flags) }
        // The flag is stored as 1 or 0 and read back with != 0, so any nonzero int means true.
        out.writeInt(if (shared) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<GoalsOverview> {
        override fun createFromParcel(parcel: Parcel): GoalsOverview {
            return GoalsOverview(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable<Cents>(GoalsOverview::class.java.classLoader)!!,
                mutableListOf<GoalId>().apply { repeat(parcel.readInt()) { add(parcel.readParcelable<GoalId>(GoalsOverview::class.java.classLoader)!!) } }.toList(),
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<GoalsOverview?> {
            return arrayOfNulls(size)
        }
    }

}
