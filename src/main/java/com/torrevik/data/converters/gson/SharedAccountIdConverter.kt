/*
 * Writes a SharedAccountId as a bare JSON number and reads one back. On read, JSON null yields an
 * id built with no arguments. On write, both a null id and a value of 0 become JSON null.
 */
package com.torrevik.data.converters.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.torrevik.data.models.Id

class SharedAccountIdConverter : TypeAdapter<Id.SharedAccountId>() {
    override fun write(out: JsonWriter, id: Id.SharedAccountId?) {
        // A missing id or an id of 0 is written as null
        out.value(id?.value?.let { if (it == 0L) null else it })
    }

    override fun read(inData: JsonReader): Id.SharedAccountId {
        return if (inData.peek() == JsonToken.NULL) {
            inData.skipValue()
            // Takes the constructor's default rather than returning null.
            Id.SharedAccountId()
        } else Id.SharedAccountId(value = inData.nextLong())
    }
}
