package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.preferences.customer.CustomerDocuments
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * customerDocuments may be null, so callers must handle its absence.
 */
data class ManualReviewStatusResponse(
    @a_2
    @c_2("customerDocument")
    val customerDocuments: CustomerDocuments?
)
