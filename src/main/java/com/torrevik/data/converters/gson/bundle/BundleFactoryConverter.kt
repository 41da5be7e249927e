/*
 * Picks the concrete QBundle subtype from the bundleType field of a JSON object. It then hands the
 * whole object back to Gson's context to deserialize as that subtype. The context applies whatever
 * adapter Gson holds for that class, so this converter reads only the type field itself.
 */
package com.torrevik.data.converters.gson.bundle

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.torrevik.data.models.bundle.CreateInvestmentGoalBundle
import com.torrevik.data.models.bundle.CreateRuleBundle
import com.torrevik.data.models.bundle.CreateSavingsGoalBundle
import com.torrevik.data.models.bundle.QBundle
import java.lang.reflect.Type

class BundleFactoryConverter : JsonDeserializer<QBundle> {

    override fun deserialize(
        json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext
    ): QBundle {
        // Fails with IllegalStateException unless json is non-null and not JSON null.
        check(json != null && !json.isJsonNull())
        val jsonObject = json.asJsonObject
        // A missing bundleType member makes asString run on null and throw NullPointerException.
        val bundleType = QBundle.BundleType.withId(jsonObject[BUNDLE_TYPE].asString)
        return when (bundleType) {
            // The unchanged object is passed on, so the subtype's own deserializer sees bundleType
            // as well as the other members.
            QBundle.BundleType.CREATE_INVESTMENT_GOAL -> context.deserialize<CreateInvestmentGoalBundle>(
                jsonObject, CreateInvestmentGoalBundle::class.java
            )
            QBundle.BundleType.CREATE_SAVINGS_GOAL -> context.deserialize<CreateSavingsGoalBundle>(
                jsonObject, CreateSavingsGoalBundle::class.java
            )
            QBundle.BundleType.CREATE_RULE -> context.deserialize<CreateRuleBundle>(
                jsonObject, CreateRuleBundle::class.java
            )
            else -> throw IllegalStateException("Unknown bundle type: ${jsonObject[BUNDLE_TYPE].asString}")
        }
    }
}

/**
 * Key of the discriminator read from the top-level object.
 */
private const val BUNDLE_TYPE = "bundleType"
