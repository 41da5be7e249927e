package com.torrevik.data.models.preferences.customer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as FeatureKey

data class Accounts(
    @Expose @FeatureKey("savingsAccount") var savingsAccount: SavingsAccount? = null,
    @Expose @FeatureKey("checkingAccount") var checkingAccount: CheckingAccount? = null,
    @Expose @FeatureKey("fundingAccount") var fundingAccount: FundingAccount? = null,
    @Expose @FeatureKey("holdingAccount") var holdingAccount: HoldingAccount? = null
) {
    /**
     * Type has five values but Accounts holds only four; external has no matching property.
     * Constant names are lowercase.
     */
    enum class Type { savings, checking, funding, holding, external }
}
