/*
 * Holds the edited fields of a manual entry as a Gson body; purchaseDate goes out under the key
 * "date" through LocalDateConverter, and id may be null. The fields are private, so callers can
 * only build the request and pass it on.
 */
package com.torrevik.data.api.bodies.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.torrevik.data.converters.gson.LocalDateConverter
import com.torrevik.data.models.Cents
import org.joda.time.LocalDate

data class UpdateManualEntryRequest(
    @Expose
    @SerializedName("description")
    private val description: String,

    @Expose
    @SerializedName("amount")
    private val amount: Cents,

    @Expose
    @SerializedName("date")
    @JsonAdapter(LocalDateConverter::class)
    private val purchaseDate: LocalDate,

    @Expose
    @SerializedName("id")
    private val id: Long?
)
