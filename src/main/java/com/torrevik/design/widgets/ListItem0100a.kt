/*
 * Configures a list row that shows one line of text, built on FourTextBindingView with
 * ListItem0100aViewModel and TextBaseBinding as its types; the overrides give its layout, its
 * default style and the view used for the title.
 */
package com.torrevik.design.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.databinding2.TextBaseBinding
import app.listitems.ListItem0100aViewModel
import app.resources2.LayoutRes
import com.torrevik.R.style as StyleRes

/**
 * @see ListItem0100aViewModel
 */
class ListItem0100a @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FourTextBindingView<ListItem0100aViewModel, TextBaseBinding>(context, attrs, defStyleAttr) {

    override fun getLayoutRes(): Int {
        return LayoutRes.list_item_0100_a_internal
    }

    override fun getDefStyleRes(): Int {
        return StyleRes.DefaultListItemNnnnA
    }

    /**
     * Only the title slot is mapped here; the other text slots of FourTextBindingView are not
     * overridden.
     */
    override fun getTitleTextView(): TextView {
        return binding.textView
    }
}
