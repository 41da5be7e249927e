/*
 * FrameLayout that inflates its data-bound layout into itself during construction and forwards an
 * ImageActionViewModel to that binding's viewModel variable.
 */
package com.torrevik.design.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding2.ExtraViewModelBinding
import app.listitems.ImageActionViewModel
import com.torrevik.BR
import com.torrevik.R

class ImageV2 @JvmOverloads constructor(context: Context,
                                                 private val attrs: AttributeSet? = null,
                                                 private val defStyleAttr: Int = 0) :
  FrameLayout(context, attrs, defStyleAttr) {

  /**
   * attachToParent is true, so the inflated root is already a child of this frame when
   * construction finishes.
   */
  private val binding = DataBindingUtil.inflate<ExtraViewModelBinding>(
      LayoutInflater.from(context), R.layout.image_v2_internal, this, true)

  fun setViewModel(viewModel: ImageActionViewModel) {
    // Data binding schedules the resulting view updates instead of applying them within this call.
    binding.setVariable(BR.viewModel, viewModel)
  }
}
