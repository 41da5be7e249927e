package com.torrevik.design.widgets

import android.content.Context
import android.util.AttributeSet
import app.databinding2.TwoTextBindingImpl2
import app.listitems.Overline2ViewModel
import com.torrevik.R

/**
 * Left and right overline pair on the overline_2_internal layout. It shares its default style with
 * the captions.
 */
class Overline2 @JvmOverloads constructor(context: Context,
                                          attrs: AttributeSet? = null,
                                          defStyleAttr: Int = 0) :
    LeftRightTitleWidget<Overline2ViewModel, TwoTextBindingImpl2>(context, attrs, defStyleAttr) {

    override val layoutRes: Int get() = R.layout.overline_2_internal
    override val defStyleRes: Int get() = R.style.DefaultListItemNnnnA
}
