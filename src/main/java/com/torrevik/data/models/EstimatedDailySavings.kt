/*
 * Holds a daily savings estimate split into per-rule, jalvotor, optional partner and principal
 * parts, deserialized by Gson. The two methods sum these parts, one without the jalvotor part and
 * one with it.
 */
package com.torrevik.data.models

import java.math.BigDecimal
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EstimatedDailySavings(
        @SerializedName("dailyRuleSavingsEstimates") @Expose val dailyRuleSavingsEstimates: List<RuleSavingsEstimate>,
        @SerializedName("jalvotorSavings") @Expose val jalvotorSavingsEstimate: SavingsEstimate,
        @SerializedName("partnerSavings") @Expose val partnerSavings: SavingsEstimate?,
        @SerializedName("principalSavings") @Expose val principalSavings: HighPrecisionCents = HighPrecisionCents.zero
) {

    /**
     * Adds amount plus returns for each rule estimate, then the partner part if present, then
     * principal. Example: rules (100, 5) and (50, 0), no partner, principal 20, giving 175.
     */
    fun savingsPerDayExcludingJalvotor(): HighPrecisionCents {
        var decimal: BigDecimal = BigDecimal.ZERO
        for (estimate in dailyRuleSavingsEstimates) {
            decimal = decimal.plus(estimate.savingsEstimate.amount.value() + estimate.savingsEstimate.returns.value())
        }
        partnerSavings?.let {
            decimal = decimal.plus(it.amount.value() + it.returns.value())
        }
        decimal = decimal.plus(principalSavings.value())
        return HighPrecisionCents(decimal)
    }

    /**
     * Continuing the example with a jalvotor amount of 30 and returns of 2, the result is 207.
     */
    fun totalEstimatedSavingsPerDay(): HighPrecisionCents {
        return savingsPerDayExcludingJalvotor().plus(jalvotorSavingsEstimate.amount).plus(jalvotorSavingsEstimate.returns)
    }
}
