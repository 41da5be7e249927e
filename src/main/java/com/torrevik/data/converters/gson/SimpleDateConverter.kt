/*
 * Encodes a SimpleDate as a three-element JSON array of year, month of year and day of month, and
 * decodes that array back. Null maps to JSON null both ways.
 */
package com.torrevik.data.converters.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.torrevik.data.models.SimpleDate
import java.io.IOException

class SimpleDateConverter : TypeAdapter<SimpleDate>() {

    @Throws(IOException::class)
    override fun write(jsonWriter: JsonWriter, date: SimpleDate?) {
        if (date == null) {
            jsonWriter.nullValue()
            return
        }
        jsonWriter.apply {
            beginArray()
            value(date.year)
            value(date.monthOfYear)
            value(date.dayOfMonth)
            endArray()
        }
    }

    @Throws(IOException::class)
    override fun read(jsonReader: JsonReader): SimpleDate? {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull()
            return null
        }
        // Every element is read before the count is checked, so the reader always ends past the
        // array.
        val numbers = mutableListOf<Int>()

        jsonReader.apply {
            beginArray()
            while (hasNext()) {
                // nextInt throws if an element isn't an integer number.
                numbers.add(nextInt())
            }
            endArray()
        }
        // An array of any other length, such as [1, 2], reads as null instead of throwing.
        if (numbers.size != 3) {
            return null
        }
        return SimpleDate(numbers[0], numbers[1], numbers[2])
    }
}
