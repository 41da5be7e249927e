/*
 * Configures the ListItem0100b row on FourTextBindingView with a TextViewBinding, naming its
 * layout, its own default style and the text view used as the title.
 */
package com.torrevik.design.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.databinding2.TextViewBinding
import app.listitems.ListItem0100bViewModel
import app.resources2.LayoutRes
import com.torrevik.R.style as StyleRes

class ListItem0100b @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FourTextBindingView<ListItem0100bViewModel, TextViewBinding>(context, attrs, defStyleAttr) {

    override fun getLayoutRes(): Int {
        return LayoutRes.list_item_0100_b_internal
    }

    /**
     * Uses DefaultListItem0100B rather than the DefaultListItemNnnnA style that ListItem0100a
     * uses.
     */
    override fun getDefStyleRes(): Int {
        return StyleRes.DefaultListItem0100B
    }

    override fun getTitleTextView(): TextView {
        return binding.textView
    }
}
