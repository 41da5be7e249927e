/*
 * Configures an image row with a title and a subtitle on FourTextBindingView, using an
 * ImageItemBinding2; each bind delegates to the base class and then gives imageItemViewModel to
 * the binding's imageItem, while layout and default style come from the overrides.
 */
package com.torrevik.design.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.databinding2.ImageItemBinding2
import app.listitems.ListItemFigure0200aViewModel
import app.resources2.LayoutRes
import com.torrevik.R.style as StyleRes

class ListItemFigure0200a @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FourTextBindingView<ListItemFigure0200aViewModel, ImageItemBinding2>(
    context, attrs, defStyleAttr
) {

    override fun bindViewModel(viewModel: ListItemFigure0200aViewModel) {
        // The base class binding comes first; the image item is then set from the same view
        // model's imageItemViewModel.
        super.bindViewModel(viewModel)
        binding.imageItem.setViewModel(viewModel.imageItemViewModel)
    }

    override fun getLayoutRes(): Int {
        return LayoutRes.list_item_figure_0200_a_internal
    }

    override fun getDefStyleRes(): Int {
        return StyleRes.DefaultListItemNnnnA
    }

    override fun getSubtitleTextView(): TextView {
        return binding.titleText
    }

    override fun getTitleTextView(): TextView {
        return binding.subtitleText
    }
}
