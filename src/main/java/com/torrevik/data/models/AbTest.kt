/*
 * Holds one A/B test assignment parsed from JSON, mapping the "name" key to testName and "group"
 * to a TestGroup.
 */
package com.torrevik.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AbTest(
        @Expose
        @SerializedName("name")
        val testName: String,
        @Expose
        @SerializedName("group")
        val group: TestGroup
)
