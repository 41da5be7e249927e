package com.torrevik.data.models.rules

import com.torrevik.data.models.PresentableAndSelectable

/**
 * One of the values a rule filter allows, with the text shown for it; it has no subtitle or image.
 */
data class AllowedValue(
    val value: String,
    val title: String
) : PresentableAndSelectable {
    override val displayTitle: String
        get() = title
    override val displaySubtitle: String
        get() = ""
    override val displayImageUrl: String
        get() = ""
    private var selected: Boolean = false

    override fun isSelected() = selected

    override fun setSelected(selected: Boolean) {
        this.selected = selected
    }
}
