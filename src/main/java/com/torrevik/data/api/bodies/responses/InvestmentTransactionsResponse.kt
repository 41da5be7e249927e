/*
 * Gson builds this from a JSON object holding a transactions array, each element parsed as an
 * InvestmentTransaction, and an integer nextOffset.
 */
package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.InvestmentTransaction
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InvestmentTransactionsResponse(
        @Expose
        @SerializedName("transactions")
        val transactions: List<InvestmentTransaction>,
        @Expose
        @SerializedName("nextOffset")
        val nextOffset: Int
)
