/*
 * Configures an image row with a title and a right title on FourTextBindingView, using an
 * ImageItemBinding7; binding a view model delegates to the base class and then hands
 * imageItemViewModel to the binding's image item.
 */
package com.torrevik.design.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.databinding2.ImageItemBinding7
import app.listitems.ListItemFigure0101aViewModel
import app.resources2.LayoutRes
import com.torrevik.R.style as StyleRes

class ListItemFigure0101a @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FourTextBindingView<ListItemFigure0101aViewModel, ImageItemBinding7>(
    context, attrs, defStyleAttr
) {

    override fun bindViewModel(viewModel: ListItemFigure0101aViewModel) {
        // Keeps the base class binding ahead of the image item update; subtitleView and titleView
        // below supply the right title and the title.
        super.bindViewModel(viewModel)
        binding.imageItem.setViewModel(viewModel.imageItemViewModel)
    }

    override fun getLayoutRes(): Int {
        return LayoutRes.list_item_figure_0101_a_internal
    }

    override fun getDefStyleRes(): Int {
        return StyleRes.DefaultListItemNnnnA
    }

    override fun getRightTitleTextView(): TextView {
        return binding.subtitleView
    }

    override fun getTitleTextView(): TextView {
        return binding.titleView
    }
}
