package com.torrevik.data.api.bodies.requests

import com.torrevik.data.models.Cents
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * The amount is typed as Cents; no sign or range check happens here.
 */
data class ContributionRequest(@a_2 @c_2("contribution") val contribution: Cents)
