/*
 * Draws one progress bar per Step in a horizontal row and fills each bar by comparing its step's
 * id with a current step id. setViewModel reads two colours and the step data from the view model,
 * then updateBars rebuilds every bar and requests layout. Each bar's drawable depends on its
 * position, its two layers are tinted, and its max is the step's maxSubSteps. The measure and
 * layout code splits the width into equal bars spaced by horizontalProgressMargin.
 */
package com.torrevik.design.widgets

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.view.children
import app.image2.Step
import app.listitems.StepProgressViewModel
import app.resources2.ColorRes
import app.resources2.Dimens
import app.resources2.DrawableIds

class StepProgressView<B : StepProgressViewModel> @JvmOverloads constructor(
    context: Context,
    private val attributes: AttributeSet? = null,
    private val defStyleAttr: Int = 0
) : LinearLayout(context, attributes, defStyleAttr) {

    val defStyleRes = 0

    /**
     * These are defaults until bindViewModel reads the view model, and buildBars tints with
     * whatever is set at that moment.
     */
    private var progressColor = ContextCompat.getColor(context, ColorRes.torrevik_sky)
    private var backgroundColor = ContextCompat.getColor(context, ColorRes.torrevik_white)
    protected var progressViewHeight =
        context.resources.getDimensionPixelOffset(Dimens.progress_bar_size)
    protected var horizontalProgressMargin =
        context.resources.getDimensionPixelOffset(Dimens.default_margin_mini)

    init {
        orientation = HORIZONTAL
    }

    /**
     * The drawable is picked by position. With 4 steps, indices 0..3 use start, plain, plain and
     * end, and a lone step uses the rouded drawable.
     */
    private fun stepDrawableRes(step: Int, numberOfSteps: Int) = when {
        numberOfSteps == 1 -> DrawableIds.complete_banner_progress_bar_rouded
        step == 0 -> DrawableIds.complete_banner_progress_bar_start
        step == numberOfSteps - 1 -> DrawableIds.complete_banner_progress_bar_end
        else -> DrawableIds.complete_banner_progress_bar
    }

    private fun buildBars(
        steps: List<Step>,
        currentStepId: Int,
        currentProgress: Int
    ) {
        // Bars are rebuilt on every call, so colours and progress are applied on each binding.
        removeAllViews()
        if (children.count() != steps.size) {
            removeAllViews()

            steps.forEachIndexed { index, step ->
                val bar = ProgressBar(
                    context, null, android.R.attr.progressBarStyleHorizontal
                ).apply {
                    progressDrawable = (ContextCompat.getDrawable(
                        context, stepDrawableRes(index, steps.size)
                    ) as? LayerDrawable)?.apply {
                        findDrawableByLayerId(android.R.id.background).colorFilter =
                            PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN)
                        findDrawableByLayerId(android.R.id.progress).colorFilter =
                            PorterDuffColorFilter(progressColor, PorterDuff.Mode.SRC_IN)
                    }
                    max = step.maxSubSteps
                    // Progress is chosen by step id, not list index: earlier ids are full at
                    // maxSubSteps, the current id shows currentProgress and later ids are empty.
                    // For example, ids 1, 2, 3 with current id 2 and progress 3 give full, 3 of
                    // max, and 0.
                    if (step.id < currentStepId) {
                        progress = step.maxSubSteps
                    } else if (step.id == currentStepId) {
                        progress = currentProgress
                    } else if (step.id > currentStepId) {
                        progress = 0
                    }
                }
                addView(bar)
            }
        }
    }

    private fun bindViewModel(viewModel: B) {
        backgroundColor = ContextCompat.getColor(context, viewModel.getStepStyleRes())
        // Colours are read before the bars are rebuilt, so the new bars carry them, and
        // getCurrentStep is used as the colour resource for the progress layer.
        progressColor = ContextCompat.getColor(context, viewModel.getCurrentStep())
        // The second and third values fill buildBars' currentStepId and currentProgress
        // parameters, in that order.
        updateBars(viewModel.getSteps(), viewModel.getMaxSteps(), viewModel.getStepCount())
    }

    private fun updateBars(steps: List<Step>, currentStepId: Int, currentProgress: Int) {
        buildBars(steps, currentStepId, currentProgress)
        requestLayout()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        var x = paddingLeft

        children.forEach { child ->
            val l = x
            val r = l + child.width
            child.layout(l, 0, r, child.height)
            // Each bar is placed at top 0, so top padding is not applied, and the same margin is
            // used as the gap in onMeasure.
            x = r + horizontalProgressMargin
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val barCount = childCount

        val width = View.MeasureSpec.getSize(widthMeasureSpec)

        val gapSize = horizontalProgressMargin * (barCount - 1)

        // With width 900, no padding, 3 bars and margin 6, each bar gets (900 - 12) / 3 = 296 px,
        // with the remainder dropped.
        val childSize = if (barCount > 0) {
            (width - paddingLeft - paddingRight - gapSize) / barCount
        } else {
            0
        }

        children.forEach {
            it.measure(
                View.MeasureSpec.makeMeasureSpec(childSize, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(progressViewHeight, View.MeasureSpec.EXACTLY),
            )
        }

        // Height is fixed at progressViewHeight, regardless of heightMeasureSpec.
        setMeasuredDimension(width, progressViewHeight)
    }

    fun setViewModel(viewModel: B) {
        bindViewModel(viewModel)
    }
}
