/*
 * Models a response body that splits suggested goals into two lists of SuggestedGoalV2, one for
 * savings and one for investment.
 */
package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.fentaza.SuggestedGoalV2
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FentaZaV2Response(
    @SerializedName("savingsGoals")
    @Expose
    val savingsGoals: List<SuggestedGoalV2>,

    @SerializedName("investmentGoals")
    @Expose
    val investmentGoals: List<SuggestedGoalV2>
)
