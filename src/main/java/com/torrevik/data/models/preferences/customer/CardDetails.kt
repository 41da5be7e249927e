package com.torrevik.data.models.preferences.customer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as FeatureKey

data class CardDetails(
    @Expose @FeatureKey("cardId") val cardId: Long,
    @Expose @FeatureKey("maskedCardNumber") val maskedCardNumber: String,
    @Expose @FeatureKey("lockStatus") val lockStatus: LockStatus,
    @Expose @FeatureKey("status") val status: Status,
    @Expose @FeatureKey("setupStatus") val setupStatus: SetupStatus
) {

    enum class Status {
        @Expose @FeatureKey("sent") SENT,
        @Expose @FeatureKey("active") ACTIVE,
        @Expose @FeatureKey("expired") EXPIRED,
        @Expose @FeatureKey("contact_support") CONTACT_SUPPORT,
    }

    enum class LockStatus {
        @Expose @FeatureKey("temporary") TEMPORARY,
        @Expose @FeatureKey("permanent") PERMANENT,
        @Expose @FeatureKey("unlocked") UNLOCKED
    }

    enum class SetupStatus {
        @Expose @FeatureKey("card_sent") CARD_SENT,
        @Expose @FeatureKey("card_ready_to_activate") CARD_READY_TO_ACTIVATE,
        @Expose @FeatureKey("setup_recurring_transfer") SETUP_RECURRING_TRANSFER,
        @Expose @FeatureKey("card_fully_setup") CARD_FULLY_SETUP,
    }

    /**
     * takeLast returns the whole string when it is shorter than four characters, so "12" gives
     * "12".
     */
    val last4Digits: String
        get() = maskedCardNumber.takeLast(4)

    /**
     * A TEMPORARY lock still counts as usable here; only a PERMANENT lock, or any status other
     * than ACTIVE, makes the card unusable.
     */
    val isCardUsable: Boolean
        get() = status == Status.ACTIVE && lockStatus != LockStatus.PERMANENT
}
