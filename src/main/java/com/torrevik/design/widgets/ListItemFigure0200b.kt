/*
 * Configures an image row with a title and a subtitle on FourTextBindingView, using an
 * ImageItemBindingBase; each bind runs the base class binding and then sets imageItemViewModel on
 * the binding's nested view, while layout and the shared default style come from the overrides.
 */
package com.torrevik.design.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.databinding2.ImageItemBindingBase
import app.listitems.ListItemFigure0200bViewModel
import app.resources2.LayoutRes
import com.torrevik.R.style as StyleRes

class ListItemFigure0200b @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FourTextBindingView<ListItemFigure0200bViewModel, ImageItemBindingBase>(
    context, attrs, defStyleAttr
) {

    override fun bindViewModel(viewModel: ListItemFigure0200bViewModel) {
        super.bindViewModel(viewModel)
        // Unlike the other figure rows, the nested image view here is the binding's item field
        // rather than imageItem.
        binding.item.setViewModel(viewModel.imageItemViewModel)
    }

    override fun getLayoutRes(): Int {
        return LayoutRes.list_item_figure_0200_b_internal
    }

    override fun getDefStyleRes(): Int {
        return StyleRes.DefaultListItemNnnnA
    }

    override fun getSubtitleTextView(): TextView {
        return binding.titleView
    }

    override fun getTitleTextView(): TextView {
        return binding.subtitleView
    }
}
