/*
 * Writes a RegistrationToken as its token string and reads one back from a string. On read, JSON
 * null becomes a token built from an empty string, never null.
 */
package com.torrevik.data.converters.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.torrevik.data.models.RegistrationToken

class RegistrationTokenConverter : TypeAdapter<RegistrationToken>() {
    override fun write(out: JsonWriter, token: RegistrationToken?) {
        if (token == null) {
            out.nullValue()
            return
        }
        out.value(token.token)
    }

    override fun read(inData: JsonReader): RegistrationToken {
        return if (inData.peek() == JsonToken.NULL) {
            // skipValue consumes the null so the reader stays aligned with the next value.
            inData.skipValue()
            RegistrationToken("")
        } else RegistrationToken(inData.nextString())
    }
}
