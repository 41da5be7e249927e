/*
 * Three-text row with an image. It shares H2TitleSubtitleAItem's style and slot layout. After the
 * base styling runs, it hands the view model's imageItemViewModel to the nested imageItem view.
 */
package com.torrevik.design.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.databinding2.ItemCardBindingBase
import app.listitems.H2TitleSubtitleFigureViewModel
import com.torrevik.R

internal class H2TitleSubtitleFigureAItem @JvmOverloads constructor(context: Context,
                                                                    attrs: AttributeSet? = null,
                                                                    defStyleAttr: Int = 0) :
    TitleSubtitleImageWidget<H2TitleSubtitleFigureViewModel, ItemCardBindingBase>(context, attrs, defStyleAttr) {

    override val layoutRes: Int get() = R.layout.h2_title_subtitle_figure_a_internal
    /**
     * The base is called first, so the text slots are styled before the image view gets its view
     * model. Leaving out the super call would skip the base class's styling.
     */
    override fun applyViewModelStyle(viewModel: H2TitleSubtitleFigureViewModel) {
        super.applyViewModelStyle(viewModel)
        binding.imageItem.setViewModel(viewModel.imageItemViewModel)
    }

    override val defStyleRes: Int get() = R.style.DefaultH2TitleSubtitle
    /**
     * h2TextView and titleTextView are separate bound views: titleView and titleTextView.
     */
    override val h2TextView: TextView get() = binding.titleView
    override val titleTextView: TextView get() = binding.titleTextView
    override val subTitleTextView: TextView get() = binding.subtitleView
}
