/*
 * Configures the ListItem0200b row on FourTextBindingView with a TextPairBindingBase, supplying
 * its layout, its own DefaultListItem0200B style and the views for title and subtitle.
 */
package com.torrevik.design.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.databinding2.TextPairBindingBase
import app.listitems.ListItem0200bViewModel
import app.resources2.LayoutRes
import com.torrevik.R.style as StyleRes

class ListItem0200b @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FourTextBindingView<ListItem0200bViewModel, TextPairBindingBase>(
    context,
    attrs,
    defStyleAttr
) {

    override fun getLayoutRes(): Int {
        return LayoutRes.list_item_0200_b_internal
    }

    /**
     * Besides the layout and binding type, this style is what sets the row apart from
     * ListItem0200a, whose firstText and secondText mapping it repeats.
     */
    override fun getDefStyleRes(): Int {
        return StyleRes.DefaultListItem0200B
    }

    override fun getSubtitleTextView(): TextView {
        return binding.firstText
    }

    override fun getTitleTextView(): TextView {
        return binding.secondText
    }
}
