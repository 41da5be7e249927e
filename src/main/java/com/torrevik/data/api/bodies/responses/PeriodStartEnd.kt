/*
 * Holds a start and end LocalDate, converted from JSON by LocalDateConverter and stored in a
 * Parcel as two serialized objects, start before end.
 */
package com.torrevik.data.api.bodies.responses

import android.os.Parcel
import android.os.Parcelable
import com.torrevik.data.converters.gson.LocalDateConverter
import org.joda.time.LocalDate
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class PeriodStartEnd(
    @Expose @JsonAdapter(LocalDateConverter::class)
    @SerializedName("start") val start: LocalDate,
    @Expose @JsonAdapter(LocalDateConverter::class)
    @SerializedName("end") val end: LocalDate
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Joda LocalDate is Serializable, so each date goes through Java serialization;
        // createFromParcel must read them back in this same order.
        out.writeSerializable(start)
        out.writeSerializable(end)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PeriodStartEnd> = object : Parcelable.Creator<PeriodStartEnd> {
            override fun createFromParcel(parcel: Parcel): PeriodStartEnd {
                //reading in the same order as writing
                val start: LocalDate = parcel.readSerializable() as LocalDate
                // Both entries are LocalDate, so a reversed read would not fail but would swap the
                // two dates.
                val end: LocalDate = parcel.readSerializable() as LocalDate
                return PeriodStartEnd(start, end)
            }

            override fun newArray(size: Int): Array<PeriodStartEnd?> = arrayOfNulls(size)
        }
    }

}
