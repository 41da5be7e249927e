/*
 * Holds one payment: its membership type, an amount in Cents, the billing account, and a date that
 * LocalDateConverter turns into a Joda LocalDate.
 */
package com.torrevik.data.models.subscription

import com.torrevik.data.converters.gson.LocalDateConverter
import com.torrevik.data.models.Cents
import com.torrevik.data.models.membership.MembershipType

import org.joda.time.LocalDate

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class Payment(
    @Expose @SerializedName("type") val type: MembershipType,
    @Expose @SerializedName("amount") val amount: Cents = Cents.zero,
    @Expose @SerializedName("date") @JsonAdapter(LocalDateConverter::class) val date: LocalDate,
    @Expose @SerializedName("billingAccount") val billingAccount: BillingAccount
)
