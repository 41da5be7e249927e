/*
 * Maps Joda LocalDate to and from a yyyy-MM-dd string, using one formatter for both directions so
 * a written value reads back unchanged.
 */
package com.torrevik.data.converters.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import java.io.IOException

class LocalDateConverter : TypeAdapter<LocalDate>() {
    /**
     * The pattern fixes field order and separators, and a string in any other shape makes parse
     * throw.
     */
    private val formatter: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd")

    @Throws(IOException::class)
    override fun read(jsonReader: JsonReader): LocalDate? {
        return if (jsonReader.peek() == JsonToken.NULL) {
            // nextNull consumes the null token so the reader can move on to the next value.
            jsonReader.nextNull()
            null
        } else LocalDate.parse(jsonReader.nextString(), formatter)
    }

    @Throws(IOException::class)
    override fun write(writer: JsonWriter, localDate: LocalDate?) {
        if (localDate == null) {
            writer.nullValue()
        } else {
            writer.value(localDate.toString(formatter))
        }
    }
}
