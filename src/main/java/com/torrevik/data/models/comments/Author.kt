/*
 * Holds a comment author's profile as parsed by Gson and derives the initials to display.
 */
package com.torrevik.data.models.comments

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Author(
    @Expose @SerializedName("avatarUrl") val avatarUrl: String?,
    @Expose @SerializedName("firstName") val firstName: String,
    @Expose @SerializedName("lastName") val lastName: String,
    @Expose @SerializedName("userId") val userId: Long
) {
    /**
     * An empty name adds nothing, so firstName "ada" with an empty lastName gives "A".
     */
    val initials: String
        get() = "${firstName.getOrNull(0)?.uppercaseChar() ?: ""}${lastName.getOrNull(0)?.uppercaseChar() ?: ""}"
}
