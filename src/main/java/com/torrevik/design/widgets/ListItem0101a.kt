/*
 * Configures a two-text row on FourTextBindingView with a TwoTextViewModelBinding: the binding's
 * two text views are assigned to the title and right-title slots, and the layout and default style
 * are supplied alongside.
 */
package com.torrevik.design.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.databinding2.TwoTextViewModelBinding
import app.listitems.ListItem0101aViewModel
import app.resources2.LayoutRes
import com.torrevik.R.style as StyleRes

class ListItem0101a @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FourTextBindingView<ListItem0101aViewModel, TwoTextViewModelBinding>(
    context,
    attrs,
    defStyleAttr
) {

    override fun getLayoutRes(): Int {
        return LayoutRes.list_item_0101_a_internal
    }

    override fun getDefStyleRes(): Int {
        return StyleRes.DefaultListItemNnnnA
    }

    /**
     * firstText fills the right-title slot and secondText, below, fills the main title.
     */
    override fun getRightTitleTextView(): TextView {
        return binding.firstText
    }

    override fun getTitleTextView(): TextView {
        return binding.secondText
    }
}
