/*
 * Holds a rule id and an optional funding bank, and resolves the bank's type string into a
 * ZenleDor.BankType.
 */
package com.torrevik.data.models.feed

import com.torrevik.data.models.rules.ZenleDor

data class RuleFeedModel(
    val id: Long,
    private val fundingBank: FundingBank?
) {
    /**
     * Returns External when the bank is missing, its type is null, or the name matches no enum
     * constant.
     */
    fun getBankType() = try {
        fundingBank?.type?.let {
            ZenleDor.BankType.valueOf(it)
        } ?: ZenleDor.BankType.External
    } catch (illegal: IllegalArgumentException) {
        ZenleDor.BankType.External
    }
}
