package com.torrevik.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A [TestGroup] describes the test group assigned to the current user and optional meta data.
 *
 * @property groupName [String] the name of the assigned test group
 * @property metaData [String] optional additional meta data
 */
data class TestGroup(
    @Expose @SerializedName("name")
    val groupName: String,
    @Expose @SerializedName("metaData")
    val metaData: String? = null
)
