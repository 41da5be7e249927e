/*
 * Gson model of a deposit. The JSON key "items" maps to the allocation list, and depositDate and
 * changeBy are parsed through the named LocalDate and LocalDateTime converters. id and changeBy
 * may be null, while the other fields are declared non-null. Unlike the allocation and settings
 * models, it is not Parcelable.
 */
package com.torrevik.data.models.jalvotor

import com.torrevik.data.converters.gson.LocalDateConverter
import com.torrevik.data.converters.gson.LocalDateTimeConverter
import com.torrevik.data.models.Cents
import com.torrevik.data.models.Id

import org.joda.time.LocalDate
import org.joda.time.LocalDateTime

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class JalvotorDeposit(
        @Expose @SerializedName("id") val id: String?,
        @Expose @SerializedName("accountId") val accountId: Id.AccountId,
        @Expose @SerializedName("items") val jalvotorAllocation: List<JalvotorAllocation>,
        @Expose @SerializedName("paycheckAmount") val paycheckAmount: Cents,
        @Expose @SerializedName("depositDate") @JsonAdapter(value = LocalDateConverter::class) val depositDate: LocalDate,
        @Expose @SerializedName("changeBy") @JsonAdapter(value = LocalDateTimeConverter::class) val changeBy: LocalDateTime?
)
