/*
 * Supplies PaddedTitleBindingView with the same DefaultListItemNnnnA style as TitleA, the
 * title_b_internal layout and the binding's titleView as the title view.
 */
package com.torrevik.design.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.databinding2.TitleBBinding
import app.listitems.TitleBViewModel
import app.resources2.LayoutRes
import com.torrevik.R.style as StyleRes

class TitleB @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : PaddedTitleBindingView<TitleBViewModel, TitleBBinding>(
    context, attrs, defStyleAttr
) {
    override fun getDefStyleRes() = StyleRes.DefaultListItemNnnnA

    override fun getLayoutRes() = LayoutRes.title_b_internal

    /**
     * Read through the binding on each access, not cached.
     */
    override val titleTextView: TextView? get() = binding.titleView
}
