/*
 * Configures the ListItem0201b row on FourTextBindingView with a ThreeTextBinding2; it maps the
 * same three text slots as ListItem0201a but uses its own layout and the DefaultListItem0201B
 * style.
 */
package com.torrevik.design.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.databinding2.ThreeTextBinding2
import app.listitems.ListItem0201bViewModel
import app.resources2.LayoutRes
import com.torrevik.R.style as StyleRes

/**
 * @see ListItem0201bViewModel
 */
class ListItem0201b @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FourTextBindingView<ListItem0201bViewModel, ThreeTextBinding2>(context, attrs, defStyleAttr) {

    override fun getLayoutRes(): Int {
        return LayoutRes.list_item_0201_b_internal
    }

    /**
     * This style, rather than DefaultListItemNnnnA, is what distinguishes the row from
     * ListItem0201a besides the layout and binding type.
     */
    override fun getDefStyleRes(): Int {
        return StyleRes.DefaultListItem0201B
    }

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
