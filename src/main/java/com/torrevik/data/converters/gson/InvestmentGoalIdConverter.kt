/*
 * Maps GoalId.InvestmentGoalId to and from a bare JSON number. Unlike the other id adapters, read
 * never returns null.
 */
package com.torrevik.data.converters.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.torrevik.data.models.GoalId
import java.io.IOException

class InvestmentGoalIdConverter : TypeAdapter<GoalId.InvestmentGoalId>() {

    @Throws(IOException::class)
    override fun read(inData: JsonReader): GoalId.InvestmentGoalId {
        if (inData.peek() == JsonToken.NULL) {
            inData.skipValue()
            // JSON null yields an id built by the no-argument constructor rather than null.
            return GoalId.InvestmentGoalId()
        }

        return GoalId.InvestmentGoalId(inData.nextLong())
    }

    @Throws(IOException::class)
    override fun write(out: JsonWriter, id: GoalId.InvestmentGoalId?) {
        // A zero id is written as null
        val value = if (id == null) 0L else id.value
        // A null id writes the same JSON null as a zero one.
        out.value(if (value == 0L) null else value)
    }
}
