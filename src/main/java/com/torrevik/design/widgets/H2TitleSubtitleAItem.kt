/*
 * Row that fills all three text slots of TitleSubtitleImageWidget: h2TextView from the binding's
 * titleView, title from captionView and subtitle from subtitleView. It uses the
 * DefaultH2TitleSubtitle style.
 */
package com.torrevik.design.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.databinding2.TextsBindingBase
import app.listitems.H2TitleSubtitleViewModel
import com.torrevik.R

internal class H2TitleSubtitleAItem @JvmOverloads constructor(context: Context,
                                                              attrs: AttributeSet? = null,
                                                              defStyleAttr: Int = 0) :
    TitleSubtitleImageWidget<H2TitleSubtitleViewModel, TextsBindingBase>(context, attrs, defStyleAttr) {

    override val layoutRes: Int get() = R.layout.h2_title_subtitle_a_internal
    override val defStyleRes: Int get() = R.style.DefaultH2TitleSubtitle
    override val h2TextView: TextView get() = binding.titleView
    /**
     * The base class's title slot is the binding's captionView. The binding's titleView goes to
     * h2TextView instead.
     */
    override val titleTextView: TextView get() = binding.captionView
    override val subTitleTextView: TextView get() = binding.subtitleView
}
