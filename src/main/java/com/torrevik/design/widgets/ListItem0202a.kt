/*
 * Configures a row that fills all four text slots of FourTextBindingView, using a FourTextBinding
 * together with its layout and the shared DefaultListItemNnnnA style.
 */
package com.torrevik.design.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.databinding2.FourTextBinding
import app.listitems.ListItem0202aViewModel
import app.resources2.LayoutRes
import com.torrevik.R.style as StyleRes

class ListItem0202a @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FourTextBindingView<ListItem0202aViewModel, FourTextBinding>(
    context, attrs, defStyleAttr
) {

    override fun getLayoutRes(): Int {
        return LayoutRes.list_item_0202_a_internal
    }

    override fun getDefStyleRes(): Int {
        return StyleRes.DefaultListItemNnnnA
    }

    /**
     * firstText and secondText take the right title and right subtitle, while thirdText and
     * fourthText take the subtitle and title.
     */
    override fun getRightSubtitleTextView(): TextView {
        return binding.secondText
    }

    override fun getRightTitleTextView(): TextView {
        return binding.firstText
    }

    override fun getSubtitleTextView(): TextView {
        return binding.thirdText
    }

    override fun getTitleTextView(): TextView {
        return binding.fourthText
    }
}
