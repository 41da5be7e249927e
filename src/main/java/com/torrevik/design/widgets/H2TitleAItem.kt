/*
 * Row on TitleSubtitleImageWidget that fills the h2TextView and title slots with the binding's
 * first and second text views and uses the DefaultH2 style.
 */
package com.torrevik.design.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.databinding2.TwoTextBinding3
import app.listitems.H2TitleViewModel
import com.torrevik.R

class H2TitleAItem @JvmOverloads constructor(context: Context,
                                                      attrs: AttributeSet? = null,
                                                      defStyleAttr: Int = 0) :
    TitleSubtitleImageWidget<H2TitleViewModel, TwoTextBinding3>(context, attrs, defStyleAttr) {

    override val layoutRes: Int get() = R.layout.h2_title_a_internal
    override val defStyleRes: Int get() = R.style.DefaultH2
    override val h2TextView: TextView get() = binding.firstText
    /**
     * The subtitle slot keeps the base class's definition because it is not overridden.
     */
    override val titleTextView: TextView get() = binding.secondText
}
