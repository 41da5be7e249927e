package com.torrevik.data.models.preferences.customer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The error the server reports on a customer (CustomerInfo.error), e.g. a failed penny deposit;
 * its title is what the app shows.
 */
data class Error(
    @Expose @SerializedName("title") val title: String
)
