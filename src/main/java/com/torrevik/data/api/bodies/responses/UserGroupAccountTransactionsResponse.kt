/*
 * Gson-mapped page of user group transactions; isLastPage compares the total with the next offset.
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.torrevik.data.models.UserGroupTransaction

data class UserGroupAccountTransactionsResponse(
        @Expose
        @SerializedName("total")
        val total: Int,
        @Expose
        @SerializedName("transactions")
        val transactions: List<UserGroupTransaction>,
        @Expose
        @SerializedName("nextOffset")
        val nextOffset: Int
) {
    /**
     * True only on exact equality: total 12 with nextOffset 12 gives true, and nextOffset 10 gives
     * false.
     */
    fun isLastPage(): Boolean {
        return this.total == this.nextOffset
    }
}
