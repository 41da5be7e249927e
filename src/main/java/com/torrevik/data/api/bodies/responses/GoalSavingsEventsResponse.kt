/*
 * Carries one page of goal savings events plus a nextOffset string. It parcels the list by hand as
 * a count followed by each event's own parcel data.
 */
package com.torrevik.data.api.bodies.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GoalSavingsEventsResponse(
    @Expose
    @SerializedName("nextOffset")
    val nextOffset: String,
    @Expose
    @SerializedName("items")
    val items: List<GoalSavingsEvent>
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GoalSavingsEventsResponse> =
            object : Parcelable.Creator<GoalSavingsEventsResponse> {
                override fun createFromParcel(source: Parcel): GoalSavingsEventsResponse {
                    val nextOffset = source.readString()
                    // The count written by writeToParcel tells how many events follow. For a count
                    // of 3, createFromParcel is called three times in sequence on the same Parcel.
                    val size = source.readInt()
                    val items = ArrayList<GoalSavingsEvent>(size)
                    repeat(size) {
                        items.add(GoalSavingsEvent.CREATOR.createFromParcel(source))
                    }
                    return GoalSavingsEventsResponse(nextOffset!!, items)
                }

                override fun newArray(size: Int): Array<GoalSavingsEventsResponse?> =
                    arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Items are written without type tags, so the reader must use GoalSavingsEvent.CREATOR
        // directly.
        dest.writeString(nextOffset)
        dest.writeInt(items.size)
        for (event in items) {
            event.writeToParcel(dest, flags)
        }
    }
}
