/*
 * Holds an income amount and its date, with LocalDateConverter parsing the date from JSON. Both
 * values are parcelled as plain values rather than as nested Parcelables.
 */
package com.torrevik.data.api.bodies.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.torrevik.data.converters.gson.LocalDateConverter
import com.torrevik.data.models.Cents
import org.joda.time.LocalDate

data class Income(
    @Expose @SerializedName("amount") val amount: Cents,
    @JsonAdapter(LocalDateConverter::class)
    @Expose @SerializedName("date") val date: LocalDate
) : Parcelable {
    /**
     * Reads the amount as a raw long and then the date as the string that writeToParcel wrote, in
     * that order.
     */
    constructor(parcel: Parcel) : this(
        Cents(parcel.readLong()),
        LocalDate.parse(parcel.readString())) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(amount.value())
        // Joda's LocalDate toString gives an ISO date that LocalDate.parse reads back.
        parcel.writeString(date.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Income> {
        override fun createFromParcel(parcel: Parcel): Income {
            return Income(parcel)
        }

        override fun newArray(size: Int): Array<Income?> {
            return arrayOfNulls(size)
        }
    }

}
