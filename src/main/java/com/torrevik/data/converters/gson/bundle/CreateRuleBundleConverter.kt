/*
 * Builds a CreateRuleBundle from a JSON object. It deserializes intro through Gson's context and
 * resolves metaData.ruleType with ZenleDor.RuleType.withKey.
 */
package com.torrevik.data.converters.gson.bundle

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.torrevik.data.models.bundle.CreateRuleBundle
import com.torrevik.data.models.bundle.QBundle
import com.torrevik.data.models.rules.ZenleDor
import java.lang.reflect.Type

class CreateRuleBundleConverter : JsonDeserializer<CreateRuleBundle> {

    override fun deserialize(
        jsonElement: JsonElement, typeOfT: Type?, context: JsonDeserializationContext
    ): CreateRuleBundle {
        val jsonObject = jsonElement.asJsonObject

        val intro = context.deserialize<QBundle.Intro>(jsonObject[INTRO], QBundle.Intro::class.java)
        val metaData = jsonObject.getAsJsonObject(META_DATA)
        // ruleType is required: a missing metaData object or ruleType member throws
        // NullPointerException here.
        val ruleType = ZenleDor.RuleType.withKey(metaData[RULE_TYPE].asString)

        return CreateRuleBundle(intro, ruleType)
    }
}

/**
 * Top-level and metaData member names.
 */
private const val INTRO = "intro"
private const val META_DATA = "metaData"
private const val RULE_TYPE = "ruleType"
