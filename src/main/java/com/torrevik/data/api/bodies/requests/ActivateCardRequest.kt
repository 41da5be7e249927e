package com.torrevik.data.api.bodies.requests

import android.os.Parcelable
import com.torrevik.data.converters.gson.SimpleDateConverter
import com.torrevik.data.models.SimpleDate
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.JsonAdapter as b_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields default to null, so ActivateCardRequest() builds an empty request.
 */
@Parcelize
data class ActivateCardRequest(
        @a_2 @c_2("last4Digits") val last4Digits: String? = null,
        @a_2 @b_2(SimpleDateConverter::class) @c_2("birthDate") val birthDate: SimpleDate? = null
) : Parcelable
