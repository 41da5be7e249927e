/*
 * Describes the user's current membership as read from JSON by Gson, with renewDate parsed through
 * LocalDateConverter. Each flag and capability check is computed on access from the type value,
 * the optional price fields and the capability set.
 */
package com.torrevik.data.models.membership

import com.torrevik.data.converters.gson.LocalDateConverter
import com.torrevik.data.models.Cents
import org.joda.time.LocalDate
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Object for user's active membership
 */
data class ActiveMembership(
    @Expose @SerializedName("type") val type: MembershipType,
    @Expose @SerializedName("amount") val amount: Cents? = null,
    @Expose @JsonAdapter(LocalDateConverter::class) @SerializedName("renewDate") val renewDate: LocalDate? = null,
    @Expose @SerializedName("paymentInterval") val paymentInterval: PaymentInterval? = null,
    @Expose @SerializedName("discountedFrom") val discountedFrom: Cents? = null,
    @Expose @SerializedName("capabilities") val capabilities: Set<Capability> = emptySet(),
    @Expose @SerializedName("gifted") val gifted: Boolean = false
) {
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, toString and copy;
     * it starts at 0 and only this class can reassign it.
     */
    var id: Long = 0
        private set
    /**
     * Any tier, including TIER_0, counts as a membership here; only AWAITING_SELECTION does not.
     */
    val isMembership
        get() = !isAwaitingSelection()

    val isTier0 get() = type.value == MembershipType.Value.TIER_0
    val isTier1 get() = type.value == MembershipType.Value.TIER_1
    val isTier3 get() = type.value == MembershipType.Value.TIER_3
    /**
     * Both fields must be present, so an amount with no payment interval yields false.
     */
    val isPayingCustomer get() = amount != null && paymentInterval != null

    fun hasAccessToInvest() = hasCapability(Capability.INVESTMENT)

    fun hasAccessToChecking() = hasCapability(Capability.CHECKING)

    fun hasAccessToSavings() = hasCapability(Capability.SAVING)

    fun isAwaitingSelection(): Boolean = type.value == MembershipType.Value.AWAITING_SELECTION

    /**
     * The three access helpers above all delegate to this lookup in the capabilities set.
     */
    fun hasCapability(capability: Capability) = capabilities.contains(capability)
}
