/*
 * Request body for activating a card, and Parcelable so it can be passed between Android
 * components.
 */
package com.torrevik.data.api.bodies.requests

import android.os.Parcelable
import com.torrevik.data.converters.gson.SimpleDateConverter
import com.torrevik.data.models.SimpleDate
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Both fields default to null, so either may be left out; birthDate is converted by
 * SimpleDateConverter instead of Gson's default mapping.
 */
@Parcelize
data class ActivateCardRequest(
        @Expose @SerializedName("last4Digits") val last4Digits: String? = null,
        @Expose @JsonAdapter(SimpleDateConverter::class) @SerializedName("birthDate") val birthDate: SimpleDate? = null
) : Parcelable
