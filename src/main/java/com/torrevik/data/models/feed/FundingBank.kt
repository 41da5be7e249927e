package com.torrevik.data.models.feed

/**
 * RuleFeedModel parses type as a ZenleDor.BankType name; null is allowed.
 */
data class FundingBank(
    val type: String?
)
