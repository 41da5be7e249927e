/*
 * Holds a suggested value with display text and an image, mapped by Gson and exposed through
 * PresentableAndSelectable.
 */
package com.torrevik.data.models.rules

import com.torrevik.data.models.PresentableAndSelectable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ValueSuggestion(
    @Expose @SerializedName("value") val value: String,
    @Expose @SerializedName("title") val title: String,
    @Expose @SerializedName("subtitle") val subtitle: String,
    @Expose @SerializedName("imageUrl") val imageUrl: String
) : PresentableAndSelectable {
    override val displayTitle: String
        get() = title
    override val displaySubtitle: String
        get() = subtitle
    override val displayImageUrl: String
        get() = imageUrl
    /**
     * Because this is declared in the body, it is left out of equals, hashCode, copy and toString,
     * so a copy starts unselected.
     */
    private var selected: Boolean = false

    override fun isSelected() = selected

    override fun setSelected(selected: Boolean) {
        this.selected = selected
    }
}
