/*
 * Models the detail of one transaction: the Transaction itself, its savings and investment events,
 * and an optional funding account, location and list of title and description properties. Gson
 * fills each field from the JSON key named in its SerializedName, and Expose marks each field for
 * a Gson instance that excludes unmarked fields.
 */
package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.InvestTransactionEvent
import com.torrevik.data.models.Location
import com.torrevik.data.models.SavingsEvent
import com.torrevik.data.models.Transaction
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TransactionDetailResponse(
    @SerializedName("events")
    @Expose
    val events: List<SavingsEvent>,

    @SerializedName("investmentEvents")
    @Expose
    val investmentEvents: List<InvestTransactionEvent>,

    @SerializedName("fundingAccount")
    @Expose
    val fundingAccount: FundingAccount? = null,

    @SerializedName("transaction")
    @Expose
    val transaction: Transaction,

    @SerializedName("location")
    @Expose
    val location: Location? = null,

    @SerializedName("properties")
    @Expose
    val properties: List<TransactionDetailsProperty>? = emptyList()

) {

    /**
     * The JSON key bankType lands in the property named type, so renaming one side alone breaks
     * the mapping.
     */
    data class FundingAccount(

        @SerializedName("bankType")
        @Expose
        val type: BankType

    ) {

        /**
         * Gson matches the bankType string to these constant names exactly, lower case included,
         * and an unmatched value yields a null type.
         */
        enum class BankType {
            torrevik, external
        }
    }

    data class TransactionDetailsProperty(

        @SerializedName("title")
        @Expose
        val title: String,

        @SerializedName("description")
        @Expose
        val description: String
    )
}
