package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as FeatureKey

/**
 * All five texts are non-null Strings, and each key matches its property name.
 */
data class PrimerData(

    @FeatureKey("title")
    @Expose
    val title: String,

    @FeatureKey("body")
    @Expose
    val body: String,

    @FeatureKey("affirmativeButtonText")
    @Expose
    val affirmativeButtonText: String,

    @FeatureKey("dismissButtonText")
    @Expose
    val dismissButtonText: String,

    @FeatureKey("remindLaterButtonText")
    @Expose
    val remindLaterButtonText: String)
