/*
 * Follows the binding path of the three-text image item, with a fourth TextView. bindViewModel
 * runs the base binding, then gives the nested item view its image view model. The getters map
 * title, subtitle, right title and right subtitle onto the binding's four text slots.
 */
package com.torrevik.design.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.databinding2.ImageItemFourTextBaseBinding
import app.listitems.ListItemFigure0202aViewModel
import com.torrevik.R
import com.torrevik.R.style as StyleRes

/**
 * Image item with title, subtitle, right title and right subtitle.
 */
class ListItemFigure0202a @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FourTextBindingView<ListItemFigure0202aViewModel, ImageItemFourTextBaseBinding>(
    context, attrs, defStyleAttr
) {

    override fun bindViewModel(viewModel: ListItemFigure0202aViewModel) {
        super.bindViewModel(viewModel)
        binding.item.setViewModel(viewModel.imageItemViewModel)
    }

    /**
     * The layout id comes from R.layout here rather than from LayoutRes.
     */
    override fun getLayoutRes(): Int {
        return R.layout.list_item_figure_0202_a_internal
    }

    override fun getDefStyleRes(): Int {
        return StyleRes.DefaultListItemNnnnA
    }

    override fun getRightTitleTextView(): TextView {
        return binding.firstText
    }

    /**
     * fourthText carries the right subtitle; the other three slots match the three-text variant.
     */
    override fun getRightSubtitleTextView(): TextView {
        return binding.fourthText
    }

    override fun getSubtitleTextView(): TextView {
        return binding.secondText
    }

    override fun getTitleTextView(): TextView {
        return binding.thirdText
    }
}
