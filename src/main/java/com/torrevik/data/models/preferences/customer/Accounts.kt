/*
 * Groups a customer's four optional account records, each read from the camelCase JSON key of the
 * same name.
 */
package com.torrevik.data.models.preferences.customer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Accounts(
    @Expose @SerializedName("savingsAccount") var savingsAccount: SavingsAccount? = null,
    @Expose @SerializedName("checkingAccount") var checkingAccount: CheckingAccount? = null,
    @Expose @SerializedName("fundingAccount") var fundingAccount: FundingAccount? = null,
    @Expose @SerializedName("holdingAccount") var holdingAccount: HoldingAccount? = null
) {
    /**
     * Type has five constants, and external matches none of the four properties above.
     */
    enum class Type { savings, checking, funding, holding, external }
}
