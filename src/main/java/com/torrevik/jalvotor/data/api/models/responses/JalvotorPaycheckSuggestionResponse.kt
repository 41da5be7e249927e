/*
 * Holds the paycheck-suggestion body: an amount in Cents, a transaction description, an
 * explanation and a Schedule, under the annotated JSON keys. @Parcelize generates the Parcel code
 * so the response can move between Android components.
 */
package com.torrevik.jalvotor.data.api.models.responses

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.torrevik.data.models.Cents
import com.torrevik.data.models.jalvotor.Schedule
import kotlinx.parcelize.Parcelize

@Parcelize
data class JalvotorPaycheckSuggestionResponse(
    @Expose
    @SerializedName("amount")
    val amount: Cents,

    @Expose
    @SerializedName("transactionDescription")
    val transactionDescription: String,

    @Expose
    @SerializedName("explanation")
    val explanation: String,

    @Expose
    @SerializedName("schedule")
    val schedule: Schedule
) : Parcelable
