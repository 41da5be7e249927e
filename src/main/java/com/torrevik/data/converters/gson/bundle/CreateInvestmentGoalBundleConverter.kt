/*
 * Builds a CreateInvestmentGoalBundle from a JSON object. The intro member is deserialized through
 * Gson's context. The goal image, name, amount and suggested time horizon all come from the nested
 * metaData object. metaData and its name must be present, while amount and suggestedTimeHorizon
 * may be left out.
 */
package com.torrevik.data.converters.gson.bundle

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalImage
import com.torrevik.data.models.bundle.CreateInvestmentGoalBundle
import com.torrevik.data.models.bundle.QBundle
import java.lang.reflect.Type

class CreateInvestmentGoalBundleConverter : JsonDeserializer<CreateInvestmentGoalBundle> {
    override fun deserialize(
        jsonElement: JsonElement, typeOfT: Type?, context: JsonDeserializationContext
    ): CreateInvestmentGoalBundle {
        val jsonObject = jsonElement.asJsonObject
        val intro: QBundle.Intro = context.deserialize<QBundle.Intro>(
            jsonObject[INTRO], QBundle.Intro::class.java
        )
        // If metaData is absent this is null, and the lookups below then throw
        // NullPointerException.
        val metaData = jsonObject.getAsJsonObject(META_DATA)
        val goalImage = context.deserialize<GoalImage>(
            metaData.getAsJsonObject(GOAL_IMAGE), GoalImage::class.java
        )
        // name is required, because asString on a missing member throws.
        val name = metaData[NAME].asString
        // A missing amount falls back to -1 dollars
        val amount = metaData[AMOUNT]?.let { Cents.fromDollars(it.asDouble) } ?: Cents.fromDollars(-1)
        // An absent key leaves the horizon null, but an explicit JSON null throws
        // UnsupportedOperationException from asInt.
        val suggestedTimeHorizon: Int? = metaData[SUGGESTED_TIME_HORIZON]?.asInt

        return CreateInvestmentGoalBundle(
            intro,
            goalImage,
            name,
            amount,
            suggestedTimeHorizon
        )
    }
}

/**
 * Top-level and metaData member names.
 */
private const val INTRO = "intro"
private const val META_DATA = "metaData"
private const val GOAL_IMAGE = "goalImage"
private const val NAME = "name"
private const val AMOUNT = "amount"
private const val SUGGESTED_TIME_HORIZON = "suggestedTimeHorizon"
