/*
 * Converts Joda LocalDate values to and from JSON strings in the year-month-day pattern, with JSON
 * null standing for a missing date in both directions.
 */
package com.torrevik.data.converters.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

class LocalDateISOConverter : TypeAdapter<LocalDate>() {

    override fun write(out: JsonWriter, value: LocalDate?) {
        if (value == null) {
            out.nullValue()
            return
        }
        out.value(value.toString(DateTimeFormat.forPattern(LOCAL_DATE_FORMAT)))
    }

    override fun read(inData: JsonReader): LocalDate? {
        if (inData.peek() == JsonToken.NULL) {
            inData.skipValue()
            return null
        }
        // Joda's parse throws IllegalArgumentException when the text doesn't fit the pattern.
        return LocalDate.parse(inData.nextString(), DateTimeFormat.forPattern(LOCAL_DATE_FORMAT))
    }

}

/**
 * Shared by write and read so both use the same layout.
 */
private const val LOCAL_DATE_FORMAT = "yyyy-MM-dd"
