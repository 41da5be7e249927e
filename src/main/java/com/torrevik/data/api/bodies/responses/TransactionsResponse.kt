/*
 * Gson-mapped page of transactions with a total and a next offset, which isLastPage compares.
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.torrevik.data.models.Transaction

data class TransactionsResponse(
        @Expose
        @SerializedName("total")
        val total: Int,
        @Expose
        @SerializedName("transactions")
        val transactions : List<Transaction>,
        @Expose
        @SerializedName("nextOffset")
        val nextOffset: Int
) {
    /**
     * Only exact equality counts: total 40 with nextOffset 40 gives true, and nextOffset 20 gives
     * false.
     */
    fun isLastPage(): Boolean {
        return this.total == this.nextOffset
    }
}
