/*
 * Configures a two-line row on FourTextBindingView with a TwoTextBaseBinding, where the binding's
 * two text views take the title and subtitle slots; the layout and the shared default style are
 * supplied too.
 */
package com.torrevik.design.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.databinding2.TwoTextBaseBinding
import app.listitems.ListItem0200aViewModel
import app.resources2.LayoutRes
import com.torrevik.R.style as StyleRes

class ListItem0200a @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FourTextBindingView<ListItem0200aViewModel, TwoTextBaseBinding>(
    context,
    attrs,
    defStyleAttr
) {

    override fun getLayoutRes(): Int {
        return LayoutRes.list_item_0200_a_internal
    }

    override fun getDefStyleRes(): Int {
        return StyleRes.DefaultListItemNnnnA
    }

    /**
     * firstText becomes the subtitle and secondText the title; no right-side slots are overridden.
     */
    override fun getSubtitleTextView(): TextView {
        return binding.firstText
    }

    override fun getTitleTextView(): TextView {
        return binding.secondText
    }
}
