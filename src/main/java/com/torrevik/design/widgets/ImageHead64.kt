/*
 * Matches ImageHead48 in base class, style and image wrapping, but has its own view model,
 * ImageItemBinding9 binding and image_head_64 layout.
 */
package com.torrevik.design.widgets

import android.content.Context
import android.util.AttributeSet
import app.databinding2.ImageItemBinding9
import app.listitems.ImageHead64ViewModel
import app.listitems.ImageItemViewModel
import com.torrevik.R

internal class ImageHead64 @JvmOverloads constructor(context: Context,
                                                     attrs: AttributeSet? = null,
                                                     defStyleAttr: Int = 0) :
    SimpleBindingWidget<ImageHead64ViewModel, ImageItemBinding9>(context, attrs, defStyleAttr) {

    override fun applyViewModelStyle(viewModel: ImageHead64ViewModel) {
        super.applyViewModelStyle(viewModel)
        // The nested imageItem gets a new ImageItemViewModel built from viewModel.image, created
        // afresh on every call.
        binding.imageItem.setViewModel(ImageItemViewModel(viewModel.image))
    }

    override val layoutRes: Int get() = R.layout.image_head_64_internal
    override val defStyleRes: Int get() = R.style.DefaultListHeadNnnnA
}
