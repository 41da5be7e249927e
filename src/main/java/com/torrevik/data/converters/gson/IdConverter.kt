/*
 * Maps the Id subtypes to and from a JSON object holding a type name and a numeric value. writeId
 * picks the name from the runtime subtype, and read collects both fields in any order and hands
 * them to convertToId. The names written here must match those convertToId accepts for ids to read
 * back.
 */
package com.torrevik.data.converters.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.Id
import java.io.IOException

class IdConverter : TypeAdapter<Id?>() {

    @Throws(IOException::class)
    private fun writeId(writer: JsonWriter, id: Id) {
        // Any Id subtype other than the three listed throws on write.
        val typeName = when (id) {
            is GoalId.SavingsGoalId -> "SAVINGS_GOAL"
            is GoalId.InvestmentGoalId -> "INVESTMENT_GOAL"
            is Id.AccountId -> "ACCOUNT"
            else -> throw IllegalArgumentException("Unknown id: $id")
        }
        writer.apply {
            beginObject()
            name("type")
            value(typeName)
            name("value")
            value(id.value)
            endObject()
        }
    }

    @Throws(IOException::class)
    override fun read(inData: JsonReader): Id? {
        if (inData.peek() == JsonToken.NULL) {
            inData.skipValue()
            return null
        }

        var idValue: Long? = null
        var idType: String? = null

        inData.beginObject()
        while (inData.hasNext()) {
            when (inData.nextName()) {
                "value" -> idValue = inData.nextLong()
                "type" -> idType = inData.nextString()
            }
        }
        inData.endObject()
        return convertToId(idValue, idType)
    }

    @Throws(IOException::class)
    override fun write(out: JsonWriter, id: Id?) {
        // writeId returns Unit, which is non-null, so nullValue runs only when id itself is null.
        id?.let { writeId(out, it) } ?: out.nullValue()
    }
}
