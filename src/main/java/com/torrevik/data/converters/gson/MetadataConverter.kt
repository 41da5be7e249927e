/*
 * Writes a JsonObject as one JSON string holding its text, or null, and reads a JsonObject from
 * the reader's next value with a new Gson instance.
 */
package com.torrevik.data.converters.gson

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class MetadataConverter : TypeAdapter<JsonObject> () {
    override fun write(out: JsonWriter, value: JsonObject?) {
        if (value == null) {
            out.nullValue()
            return
        }
        // The object is escaped into a string rather than nested as an object.
        out.value(value.toString())
    }

    override fun read(`in`: JsonReader): JsonObject {
        val gson = Gson()
        return gson.fromJson<JsonObject>(`in`, JsonObject::class.java)
    }
}
