/*
 * Request body that carries one contribution amount as a Cents value.
 */
package com.torrevik.data.api.bodies.requests

import com.torrevik.data.models.Cents
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ContributionRequest(@Expose @SerializedName("contribution") val contribution: Cents)
