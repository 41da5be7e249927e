/*
 * Describes one pay schedule read by Gson and carries it across a Parcel. writeToParcel and
 * createFromParcel must handle the fields in the same order. The weekday and the days of month are
 * each written as an int flag, 0 for null or 1 followed by the value, and the date goes through
 * Java serialization.
 */
package com.torrevik.data.models.jalvotor

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.torrevik.data.converters.gson.LocalDateConverter
import java.util.Locale
import org.joda.time.LocalDate

data class Schedule(
    @Expose
    @SerializedName("frequency")
    val frequencyKey: String,

    @Expose
    @SerializedName("name")
    val name: String,

    @Expose
    @SerializedName("description")
    val description: String,

    @Expose
    @SerializedName("paychecksPerYear")
    val paychecksPerYear: Int,

    @Expose
    @SerializedName("frequencySelectedWeekday")
    val weekDay: WeekDay? = null,

    @Expose
    @SerializedName("frequencySelectedDaysOfMonth")
    val daysOfMonth: List<Int>? = emptyList(),

    @Expose
    @JsonAdapter(LocalDateConverter::class)
    @SerializedName("nextDepositDate")
    val nextDepositDate: LocalDate? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(frequencyKey)
        out.writeString(name)
        out.writeString(description)
        out.writeInt(paychecksPerYear)
        // A flag of 1 is followed by the enum name, which the reader turns back into a WeekDay
        // with valueOf.
        if (weekDay == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(weekDay.name)
        }

        // The flag and size keep null apart from empty: [1, 15] writes 1, 2, 1, 15, an empty list
        // writes 1, 0, and null writes only 0.
        if (daysOfMonth == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(daysOfMonth.size)
            daysOfMonth.forEach { out.writeInt(it) }
        }

        // Needs no separate flag, because a null date is written here and comes back as null from
        // readSerializable.
        out.writeSerializable(nextDepositDate)
    }

    /**
     * dayOfWeek numbers Monday as 1 through Friday as 5, and there are no weekend values.
     */
    enum class WeekDay(val dayOfWeek: Int) {
        @Expose
        @SerializedName("MONDAY")
        MONDAY(1),

        @Expose
        @SerializedName("TUESDAY")
        TUESDAY(2),

        @Expose
        @SerializedName("WEDNESDAY")
        WEDNESDAY(3),

        @Expose
        @SerializedName("THURSDAY")
        THURSDAY(4),

        @Expose
        @SerializedName("FRIDAY")
        FRIDAY(5);

        @SuppressLint("DefaultLocale")
        fun displayName() = name.lowercase(Locale.US).capitalize()
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Schedule> = object : Parcelable.Creator<Schedule> {
            override fun createFromParcel(parcel: Parcel): Schedule {
                // These three strings are always written non-null, so !! fails only if reads fall
                // out of step with writes.
                val frequencyKey = parcel.readString()!!
                val name = parcel.readString()!!
                val description = parcel.readString()!!
                val paychecksPerYear = parcel.readInt()
                val weekDay = if (parcel.readInt() == 0) null else WeekDay.valueOf(parcel.readString()!!)

                // Reads daysCount ints into a new mutable list, or gives null when the flag was 0.
                val daysOfMonth = if (parcel.readInt() == 0) null else {
                    val daysCount = parcel.readInt()
                    val daysList = arrayListOf<Int>()
                    0.until(daysCount).forEach {
                        daysList.add(parcel.readInt())
                    }

                    daysList
                }

                val nextDepositDate = parcel.readSerializable() as LocalDate?

                return Schedule(frequencyKey, name, description, paychecksPerYear, weekDay, daysOfMonth, nextDepositDate)
            }

            override fun newArray(size: Int): Array<Schedule?> = kotlin.arrayOfNulls(size)
        }
    }
}
