/*
 * Maps AccountId to and from a bare JSON number. JSON null reads as null, and on write a null id
 * and an id whose value is 0 both become JSON null.
 */
package com.torrevik.data.converters.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.torrevik.data.models.Id.AccountId
import java.io.IOException

class AccountIdConverter : TypeAdapter<AccountId>() {

    @Throws(IOException::class)
    override fun read(inData: JsonReader): AccountId? {
        if (inData.peek() == JsonToken.NULL) {
            inData.skipValue()
            return null
        }
        // nextLong also accepts a numeric string and throws on fractional values.
        return AccountId(inData.nextLong())
    }

    @Throws(IOException::class)
    override fun write(out: JsonWriter, id: AccountId?) {
        val value = if (id == null) 0L else id.value
        out.value(if (value == 0L) null else value)
    }
}
