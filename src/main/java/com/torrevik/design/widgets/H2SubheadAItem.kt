/*
 * Two-text row on TitleSubtitleImageWidget that maps the title and subtitle slots to a
 * BaseTitleSubtitleBinding, imported here under the TwoTextAltBinding alias, and uses the
 * DefaultH2Subhead style.
 */
package com.torrevik.design.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.databinding2.BaseTitleSubtitleBinding as TwoTextAltBinding
import app.listitems.H2SubheadViewModel
import com.torrevik.R

internal class H2SubheadAItem @JvmOverloads constructor(context: Context,
                                                        attrs: AttributeSet? = null,
                                                        defStyleAttr: Int = 0) :
    TitleSubtitleImageWidget<H2SubheadViewModel, TwoTextAltBinding>(context, attrs, defStyleAttr) {

    override val layoutRes: Int get() = R.layout.h2_subhead_a_internal
    override val defStyleRes: Int get() = R.style.DefaultH2Subhead
    /**
     * h2TextView is not overridden, so the base class's definition of that slot applies here.
     */
    override val titleTextView: TextView get() = binding.titleText
    override val subTitleTextView: TextView get() = binding.subtitleText
}
