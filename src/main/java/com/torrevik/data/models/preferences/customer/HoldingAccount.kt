/*
 * Gson-mapped record of an account's id, its status as a CheckingAccount.Status, and partner bank
 * name read from key "partnerBank"; every field defaults to null.
 */
package com.torrevik.data.models.preferences.customer

import com.torrevik.data.models.Id
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HoldingAccount(
        @field:SerializedName("id")
        @field:Expose
        var id: Id.AccountId? = null,

        @field:SerializedName("status")
        @field:Expose
        var status: CheckingAccount.Status? = null,

        @field:SerializedName("partnerBank")
        @field:Expose
        var partnerBankName: String? = null
)
