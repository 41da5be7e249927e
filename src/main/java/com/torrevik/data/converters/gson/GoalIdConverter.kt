/*
 * Maps GoalId to and from a prefixed string. Read splits on '_' and picks the subtype from the
 * prefix, write emits the id's identifier, and JSON null becomes null.
 */
package com.torrevik.data.converters.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.torrevik.data.models.GoalId
import java.io.IOException

class GoalIdConverter : TypeAdapter<GoalId>() {

    @Throws(IOException::class)
    override fun read(inData: JsonReader): GoalId? {
        if (inData.peek() == JsonToken.NULL) {
            inData.skipValue()
            return null
        }

        // Identifiers have the form "<prefix>_<number>"
        val goalId = inData.nextString()
        val parts = goalId.split('_')
        val prefix = parts[0]
        val idPart = parts[1]

        // For example, "s_12" gives SavingsGoalId(12) and "i_7" gives InvestmentGoalId(7). Parts
        // after the second are ignored, and a non-numeric number part throws
        // NumberFormatException.
        return when (prefix) {
            "s" -> GoalId.SavingsGoalId(idPart.toLong())
            "i" -> GoalId.InvestmentGoalId(idPart.toLong())
            else -> throw IllegalArgumentException("Unknown Goal prefix '$prefix'")
        }
    }

    @Throws(IOException::class)
    override fun write(out: JsonWriter, id: GoalId?) {
        out.value(id?.identifier)
    }
}
