/*
 * Holds a membership of a given type that begins on startDate, with an optional amount and page
 * id, as Gson reads it from JSON; the start date is parsed through LocalDateConverter.
 */
package com.torrevik.data.models.membership

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.torrevik.data.converters.gson.LocalDateConverter
import com.torrevik.data.models.Cents
import org.joda.time.LocalDate

data class UpcomingMembership(
    @Expose @SerializedName("type") val type: MembershipType,
    @Expose @SerializedName("amount") val amount: Cents?,
    @Expose @JsonAdapter(LocalDateConverter::class)
    @SerializedName("startDate") val startDate: LocalDate,
    @Expose @SerializedName("message") val message: String,
    @Expose @SerializedName("zendeskPageId") val zendeskPageId: Long?
) {
    /**
     * Computed from type.value on every read and has no backing field, so it is not part of the
     * constructor, equals, copy or Gson output.
     */
    val isTier0 get() = type.value == MembershipType.Value.TIER_0
}
