/*
 * Configures the ListItem0100c row on FourTextBindingView with an AbstractTextBinding2, supplying
 * its layout, the shared DefaultListItemNnnnA style and a title view.
 */
package com.torrevik.design.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.databinding2.AbstractTextBinding2
import app.listitems.ListItem0100cViewModel
import app.resources2.LayoutRes
import com.torrevik.R.style as StyleRes

class ListItem0100c @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FourTextBindingView<ListItem0100cViewModel, AbstractTextBinding2>(
    context,
    attrs,
    defStyleAttr
) {

    override fun getLayoutRes(): Int {
        return LayoutRes.list_item_0100_c_internal
    }

    override fun getDefStyleRes(): Int {
        return StyleRes.DefaultListItemNnnnA
    }

    /**
     * The title comes from the binding's text field; no subtitle or right-side slots are
     * overridden in this row.
     */
    override fun getTitleTextView(): TextView {
        return binding.text
    }
}
