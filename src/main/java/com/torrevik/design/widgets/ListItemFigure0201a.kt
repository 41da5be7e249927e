/*
 * Fills a three-text image item from its view model: bindViewModel runs the base binding first,
 * then passes the nested image view model to the item view. The getters hand the base the
 * binding's TextViews by role, and the other overrides supply layout and default style.
 */
package com.torrevik.design.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.databinding2.ImageItemThreeTextBaseBinding
import app.listitems.ListItemFigure0201aViewModel
import app.resources2.LayoutRes
import com.torrevik.R.style as StyleRes

/**
 * Image item with title, subtitle and right title.
 */
class ListItemFigure0201a @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FourTextBindingView<ListItemFigure0201aViewModel, ImageItemThreeTextBaseBinding>(
    context, attrs, defStyleAttr
) {

    override fun bindViewModel(viewModel: ListItemFigure0201aViewModel) {
        super.bindViewModel(viewModel)
        binding.item.setViewModel(viewModel.imageItemViewModel)
    }

    override fun getLayoutRes(): Int {
        return LayoutRes.list_item_figure_0201_a_internal
    }

    override fun getDefStyleRes(): Int {
        return StyleRes.DefaultListItemNnnnA
    }

    override fun getRightTitleTextView(): TextView {
        return binding.firstText
    }

    override fun getSubtitleTextView(): TextView {
        return binding.secondText
    }

    /**
     * The title is the third text and the right title the first, so slot order differs from role
     * order.
     */
    override fun getTitleTextView(): TextView {
        return binding.thirdText
    }
}
