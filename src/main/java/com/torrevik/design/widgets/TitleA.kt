/*
 * Supplies PaddedTitleBindingView with a style, the title_a_internal layout and the binding's
 * textView as the title view.
 */
package com.torrevik.design.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.databinding2.TextAppearanceBaseBinding
import app.listitems.TitleAViewModel
import app.resources2.LayoutRes
import com.torrevik.R.style as StyleRes

class TitleA @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : PaddedTitleBindingView<TitleAViewModel, TextAppearanceBaseBinding>(
    context, attrs, defStyleAttr
) {
    override fun getDefStyleRes() = StyleRes.DefaultListItemNnnnA

    override fun getLayoutRes() = LayoutRes.title_a_internal

    /**
     * This is a getter, so the binding is read on every access rather than stored.
     */
    override val titleTextView: TextView? get() = binding.textView
}
