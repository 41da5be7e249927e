/*
 * Treats LocalDateTime values as UTC wall-clock times. Write stamps the local value as UTC and
 * emits an ISO string carrying that offset. Read shifts any offset in the incoming string to UTC
 * before dropping the zone. JSON null maps to a null value both ways.
 */
package com.torrevik.data.converters.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import org.joda.time.format.ISODateTimeFormat

class LocalDateTimeConverter : TypeAdapter<LocalDateTime>() {

    override fun write(out: JsonWriter, value: LocalDateTime?) {
        if (value == null) {
            out.nullValue()
            return
        }
        // Going through the value's ISO text makes it read as a UTC instant rather than one in the
        // default zone.
        out.value(ISODateTimeFormat.dateOptionalTimeParser().withZone(DateTimeZone.UTC).parseDateTime(value.toString()).withZone(DateTimeZone.UTC).toString())
    }

    override fun read(inData: JsonReader): LocalDateTime? {
        if (inData.peek() == JsonToken.NULL) {
            inData.skipValue()
            return null
        }
        // For example, 10:00 with a +02:00 offset reads back as 08:00.
        return ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(inData.nextString())
                .withZone(DateTimeZone.UTC).toLocalDateTime()
    }

}
