/*
 * Hands the title-binding base class the paragraph_b_internal layout, the shared list-item default
 * style and the text view of an AbstractTextBinding as the title. Its layout, binding and view
 * model types set it apart from ParagraphA.
 */
package com.torrevik.design.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.databinding2.AbstractTextBinding
import app.listitems.ParagraphBViewModel
import app.resources2.LayoutRes
import com.torrevik.R.style as StyleRes

/**
 * Same as ParagraphA on the paragraph_b_internal layout and its binding type.
 */
class ParagraphB @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TitleBindingView<ParagraphBViewModel, AbstractTextBinding>(
    context, attrs, defStyleAttr
) {
    override fun getDefStyleRes() = StyleRes.DefaultListItemNnnnA

    override fun getLayoutRes() = LayoutRes.paragraph_b_internal

    override val titleTextView: TextView? get() = binding.text
}
