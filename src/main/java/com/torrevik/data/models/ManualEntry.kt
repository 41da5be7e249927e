/*
 * Mutable manual money entry that Gson fills field by field and Android passes as a Parcelable.
 * Defaults give a zero amount, a blank description, today's date and no id.
 */
package com.torrevik.data.models

import android.os.Parcel
import android.os.Parcelable
import com.torrevik.data.converters.gson.LocalDateConverter
import org.joda.time.LocalDate
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

class ManualEntry : Parcelable {

    @Expose
    @SerializedName("amount")
    var amount: Cents = Cents.zero

    @Expose
    @SerializedName("description")
    var description: String = ""

    @Expose
    @JsonAdapter(LocalDateConverter::class)
    @SerializedName("date")
    var date: LocalDate = LocalDate.now()

    @Expose
    @SerializedName("id")
    var id: Long? = null

    /**
     * Leaves every field at its default value.
     */
    constructor()

    /**
     * Reads fields in the same order writeToParcel writes them, and rebuilds the date by parsing
     * its string form.
     */
    protected constructor(`in`: Parcel) {
        id = `in`.readLong()
        amount = Cents(`in`.readLong())
        description = `in`.readString()!!
        date = LocalDate(`in`.readString())
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Throws if id is still null, so only entries that already have an id can be parcelled.
        dest.writeLong(id!!)
        dest.writeLong(amount.value())
        dest.writeString(description)
        // Written as the LocalDate's string form, which the Parcel constructor parses back.
        dest.writeString("$date")
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ManualEntry> {

        override fun createFromParcel(`in`: Parcel): ManualEntry {
            return ManualEntry(`in`)
        }

        override fun newArray(size: Int): Array<ManualEntry?> {
            return arrayOfNulls(size)
        }
    }
}
