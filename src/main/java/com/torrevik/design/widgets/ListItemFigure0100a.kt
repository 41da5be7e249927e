/*
 * Configures a one-text row with an image on FourTextBindingView, using an ImageItemBaseBinding;
 * besides layout, default style and title view, it passes the view model's image part to the
 * binding's image item when bound.
 */
package com.torrevik.design.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.databinding2.ImageItemBaseBinding
import app.listitems.ListItemFigure0100aViewModel
import app.resources2.LayoutRes
import com.torrevik.R.style as StyleRes

class ListItemFigure0100a @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FourTextBindingView<ListItemFigure0100aViewModel, ImageItemBaseBinding>(
    context,
    attrs,
    defStyleAttr
) {

    override fun bindViewModel(viewModel: ListItemFigure0100aViewModel) {
        // The base class binding runs first, then the nested imageItem receives
        // imageItemViewModel, so both the text and the image come from the same view model.
        super.bindViewModel(viewModel)
        binding.imageItem.setViewModel(viewModel.imageItemViewModel)
    }

    override fun getLayoutRes(): Int {
        return LayoutRes.list_item_figure_0100_a_internal
    }

    override fun getDefStyleRes(): Int {
        return StyleRes.DefaultListItemNnnnA
    }

    override fun getTitleTextView(): TextView {
        return binding.textView
    }
}
