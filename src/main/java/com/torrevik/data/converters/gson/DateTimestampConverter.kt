/*
 * Maps Date to and from a JSON number of epoch milliseconds. A null Date writes as JSON null,
 * while read always expects a number.
 */
package com.torrevik.data.converters.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.util.Date

class DateTimestampConverter : TypeAdapter<Date>() {
    @Throws(IOException::class)
    override fun read(reader: JsonReader): Date {
        // Date(long) takes milliseconds since the epoch, matching date.time on write.
        return Date(reader.nextLong())
    }

    @Throws(IOException::class)
    override fun write(out: JsonWriter, date: Date?) {
        if (date == null) {
            out.nullValue()
            return
        }
        out.value(date.time)
    }
}
