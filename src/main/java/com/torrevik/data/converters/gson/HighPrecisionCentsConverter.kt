/*
 * Maps HighPrecisionCents to and from a JSON number the same way CentsConverter does. The double
 * goes to fromDollars, dollarValue() is written, and null maps to null in both directions.
 */
package com.torrevik.data.converters.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.torrevik.data.models.HighPrecisionCents
import java.io.IOException

class HighPrecisionCentsConverter : TypeAdapter<HighPrecisionCents>() {

    @Throws(IOException::class)
    override fun read(inData: JsonReader): HighPrecisionCents? {
        if (inData.peek() == JsonToken.NULL) {
            inData.skipValue()
            return null
        }

        // nextDouble also accepts a numeric string.
        return HighPrecisionCents.fromDollars(inData.nextDouble())
    }

    @Throws(IOException::class)
    override fun write(out: JsonWriter, cents: HighPrecisionCents?) {
        if (cents == null) {
            out.nullValue()
            return
        }

        out.value(cents.dollarValue())
    }
}
