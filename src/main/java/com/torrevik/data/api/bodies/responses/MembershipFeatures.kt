package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Three levels deep: a list of titled sections, each listing items that carry title, text and
 * imageUrl.
 */
data class MembershipFeatures(
    @a_2
    @c_2("sections")
    val sections: List<Section>
) {
    data class Section(
        @a_2
        @c_2("title")
        val title: String,
        @a_2
        @c_2("items")
        val items: List<Item>
    ) {
        data class Item(
            @a_2
            @c_2("title")
            val title: String,
            @a_2
            @c_2("text")
            val text: String,
            @a_2
            @c_2("imageUrl")
            val imageUrl: String
        )
    }
}
