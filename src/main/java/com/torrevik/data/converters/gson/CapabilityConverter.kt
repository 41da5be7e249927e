/*
 * Maps Capability to and from its name as a JSON string, with JSON null passing through as null in
 * both directions.
 */
package com.torrevik.data.converters.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.torrevik.data.models.membership.Capability
import java.io.IOException

class CapabilityConverter : TypeAdapter<Capability>() {

    @Throws(IOException::class)
    override fun read(inData: JsonReader): Capability? {
        if (inData.peek() == JsonToken.NULL) {
            inData.skipValue()
            return null
        }

        val capabilityName = inData.nextString()

        // Lookup of the read string is left to Capability.withName, which decides what an unknown
        // name gives.
        return Capability.withName(capabilityName)
    }

    @Throws(IOException::class)
    override fun write(out: JsonWriter, capability: Capability?) {
        if (capability == null) {
            out.nullValue()
            return
        }

        // The written name must be one withName accepts for a value to survive a round trip.
        out.value(capability.name)
    }
}
