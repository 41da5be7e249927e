/*
 * Widget on TitleStyleWidget that supplies the image_internal layout, the AvatarInitialsProfile
 * default style and the binding's text view as its title slot.
 */
package com.torrevik.design.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.databinding2.AbstractImageTextBinding
import app.listitems.ImageItemViewModel
import com.torrevik.R

class ImageItem @JvmOverloads constructor(context: Context,
                                                   attrs: AttributeSet? = null,
                                                   defStyleAttr: Int = 0) :
    TitleStyleWidget<ImageItemViewModel, AbstractImageTextBinding>(context, attrs, defStyleAttr) {

    override val layoutRes: Int get() = R.layout.image_internal
    /**
     * The default style is R.style.AvatarInitialsProfile, not one of the list item or DefaultH2
     * styles the other widgets here use.
     */
    override val defStyleRes: Int get() = R.style.AvatarInitialsProfile
    /**
     * The image_internal layout's text view, the binding's text field.
     */
    override val titleTextView: TextView get() = binding.text
}
