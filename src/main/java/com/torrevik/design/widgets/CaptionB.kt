/*
 * Two-text row shaped like CaptionA, with its own view model, TwoTextBinding and layout but the
 * same DefaultListItemNnnnA default style.
 */
package com.torrevik.design.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.databinding2.TwoTextBinding
import app.listitems.CaptionBViewModel
import com.torrevik.R

internal class CaptionB @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null,
                                                  defStyleAttr: Int = 0) :
    LeftRightTitleWidget<CaptionBViewModel, TwoTextBinding>(context, attrs, defStyleAttr) {

    override val layoutRes: Int get() = R.layout.caption_b_internal
    override val defStyleRes: Int get() = R.style.DefaultListItemNnnnA
    /**
     * Both slots are getters, so every access reads the binding's current field rather than a
     * stored reference.
     */
    override val titleRightTextView: TextView get() = binding.secondText
    override val titleLeftTextView: TextView get() = binding.firstText
}
