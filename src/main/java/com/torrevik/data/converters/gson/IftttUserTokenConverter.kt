/*
 * Maps IftttToken to and from a plain JSON string holding its token. JSON null reads as null, and
 * a null token is written as JSON null.
 */
package com.torrevik.data.converters.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.torrevik.data.models.ifttt.IftttToken
import java.io.IOException

class IftttUserTokenConverter : TypeAdapter<IftttToken>() {

    @Throws(IOException::class)
    override fun read(inData: JsonReader): IftttToken? {
        if (inData.peek() == JsonToken.NULL) {
            inData.skipValue()
            return null
        }
        // nextString also accepts a JSON number and returns its text, so a numeric token still
        // reads.
        return IftttToken(inData.nextString())
    }

    @Throws(IOException::class)
    override fun write(out: JsonWriter, token: IftttToken?) {
        if (token == null) {
            out.nullValue()
        } else {
            out.value(token.token)
        }
    }
}
