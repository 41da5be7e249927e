/*
 * Two-text row on LeftRightTitleWidget. It picks its layout and the DefaultListItemNnnnA style,
 * and tells the base class which bound text view fills the left slot and which fills the right.
 */
package com.torrevik.design.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.databinding2.TextPairBinding
import app.listitems.CaptionAViewModel
import com.torrevik.R

internal class CaptionA @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null,
                                                  defStyleAttr: Int = 0) :
    LeftRightTitleWidget<CaptionAViewModel, TextPairBinding>(context, attrs, defStyleAttr) {

    override val layoutRes: Int get() = R.layout.caption_a_internal
    override val defStyleRes: Int get() = R.style.DefaultListItemNnnnA
    /**
     * The right slot is the binding's subtitleView, not a second title view.
     */
    override val titleRightTextView: TextView get() = binding.subtitleView
    override val titleLeftTextView: TextView get() = binding.titleView
}
