/*
 * Configures a three-text row on FourTextBindingView with a TextViewsBindingBase, mapping three of
 * its views to the right-title, right-subtitle and title slots and supplying the layout and
 * default style.
 */
package com.torrevik.design.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.databinding2.TextViewsBindingBase
import app.listitems.ListItem0102aViewModel
import app.resources2.LayoutRes
import com.torrevik.R.style as StyleRes

class ListItem0102a @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FourTextBindingView<ListItem0102aViewModel, TextViewsBindingBase>(
    context, attrs, defStyleAttr
) {

    override fun getLayoutRes(): Int {
        return LayoutRes.list_item_0102_a_internal
    }

    override fun getDefStyleRes(): Int {
        return StyleRes.DefaultListItemNnnnA
    }

    /**
     * subtitleView feeds the right title, titleView the right subtitle and detailView the main
     * title; the subtitle slot is not overridden.
     */
    override fun getRightTitleTextView(): TextView {
        return binding.subtitleView
    }

    override fun getRightSubtitleTextView(): TextView {
        return binding.titleView
    }

    override fun getTitleTextView(): TextView {
        return binding.detailView
    }
}
