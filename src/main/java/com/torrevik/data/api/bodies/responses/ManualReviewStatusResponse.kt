/*
 * Reads the singular JSON key customerDocument into the nullable customerDocuments property, which
 * stays null when the key is missing.
 */
package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.preferences.customer.CustomerDocuments
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ManualReviewStatusResponse(
    @Expose
    @SerializedName("customerDocument")
    val customerDocuments: CustomerDocuments?
)
