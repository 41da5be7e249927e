/*
 * Connects a single-text paragraph layout to the title-binding base class. Through these overrides
 * the base gets the shared list-item default style, the paragraph_a_internal layout and the
 * binding's text view as its title.
 */
package com.torrevik.design.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.databinding2.SingleTextBinding
import app.listitems.ParagraphAViewModel
import app.resources2.LayoutRes
import com.torrevik.R.style as StyleRes

/**
 * Paragraph text on the paragraph_a_internal layout, whose one TextView is the title.
 */
class ParagraphA @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TitleBindingView<ParagraphAViewModel, SingleTextBinding>(
    context, attrs, defStyleAttr
) {
    override fun getDefStyleRes() = StyleRes.DefaultListItemNnnnA

    override fun getLayoutRes() = LayoutRes.paragraph_a_internal

    override val titleTextView: TextView? get() = binding.text
}
