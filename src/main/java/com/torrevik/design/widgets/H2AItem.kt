/*
 * Widget on TitleSubtitleImageWidget that fills only the h2TextView slot, from the binding's text
 * view, with the h2_a layout and DefaultH2 style.
 */
package com.torrevik.design.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.databinding2.TextItemBaseBinding2
import app.listitems.H2ViewModel
import com.torrevik.R

class H2AItem @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = 0) :
    TitleSubtitleImageWidget<H2ViewModel, TextItemBaseBinding2>(context, attrs, defStyleAttr) {

    override val layoutRes: Int get() = R.layout.h2_a_internal
    override val defStyleRes: Int get() = R.style.DefaultH2
    /**
     * The title and subtitle slots are not overridden, so the base class's own definitions of them
     * apply.
     */
    override val h2TextView: TextView get() = binding.text
}
