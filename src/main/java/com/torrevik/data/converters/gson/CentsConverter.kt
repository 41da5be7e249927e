/*
 * Maps Cents to and from a JSON number. Reading passes the double to Cents.fromDollars, writing
 * emits dollarValue(), and JSON null maps to null both ways.
 */
package com.torrevik.data.converters.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.torrevik.data.models.Cents
import java.io.IOException

class CentsConverter : TypeAdapter<Cents>() {

    @Throws(IOException::class)
    override fun read(inData: JsonReader): Cents? {
        // The null token must be skipped here, because nextDouble would throw on a JSON null.
        if (inData.peek() == JsonToken.NULL) {
            inData.skipValue()
            return null
        }

        return Cents.fromDollars(inData.nextDouble())
    }

    @Throws(IOException::class)
    override fun write(out: JsonWriter, cents: Cents?) {
        if (cents == null) {
            out.nullValue()
            return
        }

        out.value(cents.dollarValue())
    }
}
