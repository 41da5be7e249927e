/*
 * Holds the response to creating a customer: the customer's info, plus the questionnaire, which is
 * read from the JSON key questionnaire into customerQuestions.
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.torrevik.data.models.CustomerQuestions
import com.torrevik.data.models.preferences.customer.CustomerInfo

data class CustomerCreateResponse(

    @Expose @SerializedName("customerInfo") val customerInfo: CustomerInfo,
    @Expose @SerializedName("questionnaire") val customerQuestions: CustomerQuestions

)
