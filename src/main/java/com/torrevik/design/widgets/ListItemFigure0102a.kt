/*
 * Configures an image row with three texts on FourTextBindingView, using an
 * AbstractImageItemBinding2: layout, shared default style, right-subtitle, right-title and title
 * views, plus forwarding imageItemViewModel to the nested image item on each bind.
 */
package com.torrevik.design.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.databinding2.AbstractImageItemBinding2
import app.listitems.ListItemFigure0102aViewModel
import app.resources2.LayoutRes
import com.torrevik.R.style as StyleRes

class ListItemFigure0102a @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FourTextBindingView<ListItemFigure0102aViewModel, AbstractImageItemBinding2>(
    context, attrs, defStyleAttr
) {

    override fun bindViewModel(viewModel: ListItemFigure0102aViewModel) {
        // super runs first, so the inherited binding happens before imageItem is given the image
        // part of the same view model.
        super.bindViewModel(viewModel)
        binding.imageItem.setViewModel(viewModel.imageItemViewModel)
    }

    override fun getLayoutRes(): Int {
        return LayoutRes.list_item_figure_0102_a_internal
    }

    override fun getDefStyleRes(): Int {
        return StyleRes.DefaultListItemNnnnA
    }

    /**
     * firstText, secondText and thirdText fill the right subtitle, right title and title; the
     * subtitle slot is not overridden.
     */
    override fun getRightSubtitleTextView(): TextView {
        return binding.firstText
    }

    override fun getRightTitleTextView(): TextView {
        return binding.secondText
    }

    override fun getTitleTextView(): TextView {
        return binding.thirdText
    }
}
