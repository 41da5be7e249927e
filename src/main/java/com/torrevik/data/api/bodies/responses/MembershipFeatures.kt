/*
 * Mirrors a three-level JSON tree: a sections list, each Section holding a title and an items
 * list, each Item holding title, text and imageUrl strings.
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MembershipFeatures(
    @Expose
    @SerializedName("sections")
    val sections: List<Section>
) {
    data class Section(
        @Expose
        @SerializedName("title")
        val title: String,
        @Expose
        @SerializedName("items")
        val items: List<Item>
    ) {
        /**
         * Nested inside Section, so code outside names it MembershipFeatures.Section.Item.
         */
        data class Item(
            @Expose
            @SerializedName("title")
            val title: String,
            @Expose
            @SerializedName("text")
            val text: String,
            @Expose
            @SerializedName("imageUrl")
            val imageUrl: String
        )
    }
}
