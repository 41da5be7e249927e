package com.torrevik.design.widgets

import android.content.Context
import android.util.AttributeSet
import app.databinding2.TextInputBindingBase
import app.listitems.InputViewModel
import com.torrevik.R

internal class InputItem @JvmOverloads constructor(context: Context,
                                                   attrs: AttributeSet? = null,
                                                   defStyleAttr: Int = 0) :
    StyledBindingWidget<InputViewModel, TextInputBindingBase>(context, attrs, defStyleAttr) {

    /**
     * The base styling runs first. Then the end drawable is applied to the edit text.
     */
    override fun applyViewModelStyle(viewModel: InputViewModel) {
        super.applyViewModelStyle(viewModel)
        // Zeros clear the start, top and bottom drawables. drawableEnd goes on the end side, and
        // zero clears it too.
        binding.editText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, viewModel.drawableEnd, 0)
    }

    override val layoutRes: Int get() = R.layout.input_item_internal
    override val defStyleRes: Int = 0
}
