/*
 * Describes one payment card as Gson reads it, mapping its lifecycle, lock and setup states from
 * lowercase JSON strings to enums. Two getters derive the display digits and whether the card can
 * be used from those fields.
 */
package com.torrevik.data.models.preferences.customer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CardDetails(
    @Expose @SerializedName("cardId") val cardId: Long,
    @Expose @SerializedName("maskedCardNumber") val maskedCardNumber: String,
    @Expose @SerializedName("lockStatus") val lockStatus: LockStatus,
    @Expose @SerializedName("status") val status: Status,
    @Expose @SerializedName("setupStatus") val setupStatus: SetupStatus
) {

    /**
     * Each SerializedName gives the constant's JSON string, and Gson's enum adapter yields null
     * for any string not listed.
     */
    enum class Status {
        @Expose @SerializedName("sent") SENT,
        @Expose @SerializedName("active") ACTIVE,
        @Expose @SerializedName("expired") EXPIRED,
        @Expose @SerializedName("contact_support") CONTACT_SUPPORT,
    }

    enum class LockStatus {
        @Expose @SerializedName("temporary") TEMPORARY,
        @Expose @SerializedName("permanent") PERMANENT,
        @Expose @SerializedName("unlocked") UNLOCKED
    }

    enum class SetupStatus {
        @Expose @SerializedName("card_sent") CARD_SENT,
        @Expose @SerializedName("card_ready_to_activate") CARD_READY_TO_ACTIVATE,
        @Expose @SerializedName("setup_recurring_transfer") SETUP_RECURRING_TRANSFER,
        @Expose @SerializedName("card_fully_setup") CARD_FULLY_SETUP,
    }

    /**
     * takeLast returns the whole string when it has fewer than four characters, so "12" stays
     * "12".
     */
    val last4Digits: String
        get() = maskedCardNumber.takeLast(4)

    /**
     * Only a permanent lock blocks use, so an ACTIVE card with a TEMPORARY lock still gives true.
     * Any status other than ACTIVE gives false.
     */
    val isCardUsable: Boolean
        get() = status == Status.ACTIVE && lockStatus != LockStatus.PERMANENT
}
