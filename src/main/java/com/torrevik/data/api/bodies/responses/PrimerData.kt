/*
 * Text for a prompt, read from JSON by Gson: a title, a body and labels for three buttons to
 * agree, dismiss or be reminded later.
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PrimerData(

    @SerializedName("title")
    @Expose
    val title: String,

    @SerializedName("body")
    @Expose
    val body: String,

    @SerializedName("affirmativeButtonText")
    @Expose
    val affirmativeButtonText: String,

    @SerializedName("dismissButtonText")
    @Expose
    val dismissButtonText: String,

    @SerializedName("remindLaterButtonText")
    @Expose
    val remindLaterButtonText: String)
