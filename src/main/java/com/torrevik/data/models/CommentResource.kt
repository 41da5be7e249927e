/*
 * Describes the item a comment is attached to: author, creation time, description, optional image,
 * resource id, name, type and metadata. Gson reads each field from the JSON key of the same name.
 * The created time is parsed through LocalDateTimeConverter.
 */
package com.torrevik.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.torrevik.data.converters.gson.LocalDateTimeConverter
import com.torrevik.data.models.comments.Author
import org.joda.time.LocalDateTime

/**
 * imageUrl is the only field the Kotlin types mark as nullable. Gson fills the fields by
 * reflection without running Kotlin null checks, so a missing key can still leave a non-null field
 * null.
 */
data class CommentResource (
    @SerializedName("anyUnread")
    @Expose
    val anyUnread: Boolean,
    @SerializedName("author")
    @Expose val author: Author,
    @SerializedName("created")
    @JsonAdapter(LocalDateTimeConverter::class)
    @Expose val created: LocalDateTime,
    @SerializedName("description")
    @Expose
    val description: String,
    @SerializedName("imageUrl")
    @Expose
    val imageUrl: String?,
    @SerializedName("resourceId")
    @Expose
    val resourceId: Long,
    @SerializedName("resourceName")
    @Expose
    val resourceName: String,
    @SerializedName("resourceType")
    @Expose
    val resourceType: CommentResourceType,
    @SerializedName("metadata")
    @Expose
    val metadata: CommentResourceMetadata
) {
    /**
     * Gson matches each constant by its SerializedName string. A JSON string that matches none of
     * them yields null from Gson's enum adapter.
     */
    enum class CommentResourceType {
        @Expose
        @SerializedName("ACCOUNT")
        ACCOUNT,

        @Expose
        @SerializedName("INVEST_GOAL")
        INVEST_GOAL,

        @Expose
        @SerializedName("SAVINGS_GOAL")
        SAVINGS_GOAL,

        @Expose
        @SerializedName("TRANSACTION")
        TRANSACTION,

        @Expose
        @SerializedName("USER_GROUP_ACCOUNT")
        USER_GROUP_ACCOUNT,

        @Expose
        @SerializedName("USER_GROUP_TRANSACTION")
        USER_GROUP_TRANSACTION,

    }
}
