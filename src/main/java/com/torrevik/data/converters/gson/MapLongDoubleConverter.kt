/*
 * Maps a Long-keyed map of integer cent amounts to a JSON object and back. The object's names are
 * the keys as text and its values are decimal numbers. Each value passes through
 * DoubleIntegerConverter in both directions.
 */
package com.torrevik.data.converters.gson

import android.annotation.SuppressLint
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.torrevik.data.converters.DoubleIntegerConverter
import java.io.IOException
import java.text.ParseException

class MapLongDoubleConverter : TypeAdapter<Map<Long, Int>>() {

    @Throws(IOException::class)
    override fun write(out: JsonWriter, value: Map<Long, Int>) {
        out.beginObject()
        for ((key, cents) in value) {
            out.name(key.toString())
            try {
                out.value(DoubleIntegerConverter.parseCentsToDouble(cents))
            } catch (e: ParseException) {
                // Wrapping the ParseException keeps the write within its declared IOException.
                throw IOException(e)
            }
        }
        out.endObject()
    }

    @SuppressLint("UseSparseArrays")
    @Throws(IOException::class)
    override fun read(`in`: JsonReader): Map<Long, Int>? {
        // The map stays null until the first member is read, so an empty JSON object reads as null
        // rather than an empty map.
        var map: MutableMap<Long, Int>? = null
        `in`.beginObject()
        while (`in`.hasNext()) {
            if (map == null) {
                // LinkedHashMap keeps the JSON member order.
                map = LinkedHashMap()
            }
            // Long.decode also accepts hex and leading-zero octal names, so "010" becomes key 8.
            map[java.lang.Long.decode(`in`.nextName())] =
                DoubleIntegerConverter.convertDoubleToCents(`in`.nextDouble())
        }
        `in`.endObject()
        return map
    }

}
