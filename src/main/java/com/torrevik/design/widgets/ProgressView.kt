/*
 * A single ProgressBar whose colours and progress come from a SpacingViewModel passed to
 * setViewModel. The model's spacing and rightSpacing are read as colour resources for the
 * background and progress layers. leftSpacing becomes the progress on a 0..100 scale.
 */
package com.torrevik.design.widgets

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import app.listitems.SpacingViewModel
import app.resources2.ColorRes
import app.resources2.Dimens
import app.resources2.DrawableIds

class ProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr) {

    val defStyleRes = 0
    /**
     * Starts from the sky and white colours, and bindViewModel replaces both.
     */
    private var skyColor = ContextCompat.getColor(context, ColorRes.torrevik_sky)
    private var whiteColor = ContextCompat.getColor(context, ColorRes.torrevik_white)
    protected var progressViewHeight = context.resources.getDimensionPixelOffset(Dimens.progress_bar_size)
    protected var horizontalProgressMargin = context.resources.getDimensionPixelOffset(Dimens.default_margin_mini)


    private fun bindViewModel(viewModel: SpacingViewModel) {
        whiteColor = ContextCompat.getColor(context, viewModel.spacing)
        skyColor = ContextCompat.getColor(context, viewModel.rightSpacing)
        progress = viewModel.leftSpacing
        max = 100
        // A fresh drawable is loaded on each bind, and SRC_IN paints each layer in its colour
        // while keeping the layer's shape. If the loaded drawable is not a LayerDrawable, the cast
        // gives null and null is what gets assigned.
        progressDrawable = (ContextCompat.getDrawable(context, DrawableIds.progress_bar) as? LayerDrawable)?.apply {
            findDrawableByLayerId(android.R.id.background).colorFilter =
                PorterDuffColorFilter(whiteColor, PorterDuff.Mode.SRC_IN)
            findDrawableByLayerId(android.R.id.progress).colorFilter =
                PorterDuffColorFilter(skyColor, PorterDuff.Mode.SRC_IN)
        }
    }

    fun setViewModel(viewModel: SpacingViewModel) {
        bindViewModel(viewModel)
    }
}
