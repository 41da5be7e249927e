/*
 * Reads and writes a Date as a JSON array of year, month and day, with the month 1-based on the
 * wire. The time of day is dropped on write and set to local midnight on read.
 */
package com.torrevik.data.converters.gson

import android.annotation.SuppressLint
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import org.joda.time.LocalDate
import java.io.IOException
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class DateArrayConverter : TypeAdapter<Date>() {

    @Throws(IOException::class)
    override fun read(reader: JsonReader): Date? {
        val values = mutableListOf<Int>()
        reader.beginArray()
        while (reader.hasNext()) {
            values.add(reader.nextInt())
        }
        reader.endArray()

        // Any count other than three numbers, including an empty array, yields null instead of
        // throwing.
        return if (values.size != 3) {
            null
        } else LocalDate(values[0], values[1], values[2]).toDate()
    }

    @SuppressLint("WrongConstant")
    @Throws(IOException::class)
    override fun write(out: JsonWriter, date: Date?) {
        if (date == null) {
            out.nullValue()
            return
        }

        val calendar = GregorianCalendar()
        calendar.time = date

        out.beginArray()
        out.value(calendar.get(Calendar.YEAR))
        // Calendar.MONTH is 0-based, so adding 1 matches the 1-based month that Joda LocalDate
        // takes on read.
        out.value(calendar.get(Calendar.MONTH) + 1)
        out.value(calendar.get(Calendar.DAY_OF_MONTH))
        out.endArray()
    }
}
