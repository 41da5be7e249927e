/*
 * Writes a PortfolioKey as its key string and looks it up again by that string on read. Both a
 * null reader and JSON null give PortfolioKey.UNKNOWN instead of null.
 */
package com.torrevik.data.converters.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.torrevik.data.models.PortfolioKey

class PortfolioKeyConverter : TypeAdapter<PortfolioKey>() {
    override fun write(out: JsonWriter, key: PortfolioKey?) {
        if (key == null) {
            out.nullValue()
            return
        }
        out.value(key.key)
    }

    override fun read(inData: JsonReader?): PortfolioKey {
        // Without a reader there is nothing to parse
        if (inData == null) {
            return PortfolioKey.UNKNOWN
        }
        if (inData.peek() == JsonToken.NULL) {
            // nextNull consumes the null token so the reader can move on to the following value.
            inData.nextNull()
            return PortfolioKey.UNKNOWN
        }
        return PortfolioKey.getByKey(inData.nextString())
    }
}
