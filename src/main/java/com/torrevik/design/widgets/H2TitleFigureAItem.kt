/*
 * Row on TitleSubtitleImageWidget with an image. The base class styles the h2TextView and title
 * slots. This class then passes the view model's imageItemViewModel to the nested itemImage view.
 */
package com.torrevik.design.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.databinding2.AbstractImageItemBinding
import app.listitems.H2TitleFigureViewModel
import com.torrevik.R

internal class H2TitleFigureAItem @JvmOverloads constructor(context: Context,
                                                            attrs: AttributeSet? = null,
                                                            defStyleAttr: Int = 0) :
    TitleSubtitleImageWidget<H2TitleFigureViewModel, AbstractImageItemBinding>(context, attrs, defStyleAttr) {

    override val layoutRes: Int get() = R.layout.h2_title_figure_a_internal
    /**
     * The super call comes first, so the image is bound only after the base class has applied its
     * styling for this view model.
     */
    override fun applyViewModelStyle(viewModel: H2TitleFigureViewModel) {
        super.applyViewModelStyle(viewModel)
        binding.itemImage.setViewModel(viewModel.imageItemViewModel)
    }

    override val defStyleRes: Int get() = R.style.DefaultH2
    override val h2TextView: TextView get() = binding.titleText
    /**
     * The title slot is the binding's captionText view, while titleText serves as h2TextView.
     */
    override val titleTextView: TextView get() = binding.captionText
}
