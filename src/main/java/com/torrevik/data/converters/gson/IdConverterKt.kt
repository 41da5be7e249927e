/*
 * Turns the type name and value read from an id object into the matching Id subtype.
 */
@file:JvmName("IdConverterKt")

package com.torrevik.data.converters.gson

import com.torrevik.data.models.GoalId
import com.torrevik.data.models.Id

private const val ACCOUNT = "ACCOUNT"
private const val INVESTMENT_GOAL = "INVESTMENT_GOAL"
private const val SAVINGS_GOAL = "SAVINGS_GOAL"
private const val TYPE = "type"
private const val VALUE = "value"

/**
 * A missing field of either kind gives null, while an unrecognised type name throws
 * IllegalArgumentException.
 */
internal fun convertToId(idValue: Long?, idType: String?): Id? = if (idValue == null || idType == null) {
    null
} else {
    when (idType) {
        SAVINGS_GOAL -> GoalId.SavingsGoalId(idValue)
        INVESTMENT_GOAL -> GoalId.InvestmentGoalId(idValue)
        ACCOUNT -> Id.AccountId(idValue)
        else -> throw IllegalArgumentException("Unknown id type: $idType")
    }
}
