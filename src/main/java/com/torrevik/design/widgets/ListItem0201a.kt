/*
 * Configures a three-text row on FourTextBindingView with a ThreeTextBaseBinding, mapping
 * rightTitle, subTitle and title to their matching slots, and supplying the layout and the shared
 * DefaultListItemNnnnA style.
 */
package com.torrevik.design.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.databinding2.ThreeTextBaseBinding
import app.listitems.ListItem0201aViewModel
import app.resources2.LayoutRes
import com.torrevik.R.style as StyleRes

class ListItem0201a @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FourTextBindingView<ListItem0201aViewModel, ThreeTextBaseBinding>(
    context,
    attrs,
    defStyleAttr
) {

    override fun getLayoutRes(): Int {
        return LayoutRes.list_item_0201_a_internal
    }

    override fun getDefStyleRes(): Int {
        return StyleRes.DefaultListItemNnnnA
    }

    /**
     * Only the right-subtitle slot is left to FourTextBindingView; the other three are mapped in
     * this class.
     */
    override fun getRightTitleTextView(): TextView {
        return binding.rightTitle
    }

    override fun getSubtitleTextView(): TextView {
        return binding.subTitle
    }

    override fun getTitleTextView(): TextView {
        return binding.title
    }
}
