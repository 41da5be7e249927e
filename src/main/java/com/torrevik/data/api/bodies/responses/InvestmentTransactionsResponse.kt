package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.InvestmentTransaction
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * One page of transactions; nextOffset is a plain Int, so never null.
 */
data class InvestmentTransactionsResponse(
        @a_2
        @c_2("transactions")
        val transactions: List<InvestmentTransaction>,
        @a_2
        @c_2("nextOffset")
        val nextOffset: Int
)
