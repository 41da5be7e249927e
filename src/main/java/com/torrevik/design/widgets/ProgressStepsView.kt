/*
 * Shows one equal-width horizontal progress bar per step and fills the current one over time.
 * setSteps creates the bars. startStep chooses the step and its length and starts a StepTimer,
 * whose ticks set elapsed and redraw through updateBars. pause and resume cancel that timer and
 * restart it from elapsed. Bars before the current step are full and later ones are empty.
 */
package com.torrevik.design.widgets

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.view.children
import app.resources2.Dimens
import app.resources2.DrawableIds
import kotlin.math.roundToInt

class ProgressStepsView(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : LinearLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * startStep and pause cancel this timer before replacing or stopping it, so only one timer
     * drives the bars.
     */
    private var timer: CountDownTimer? = null

    /**
     * How far we are through an individual step.  [0, duration)
     */
    private var elapsed = 0L;
    /**
     * How many milliseconds the step will take.
     */
    private var duration = 0L;
    /**
     * One-based, so 0 leaves every bar empty.
     */
    private var currentStep = 0
    private var callback: Callback? = null
    private var paused = false

    private var stepCount = 1

    private var stepHeight: Int = context.resources.getDimensionPixelOffset(Dimens.default_margin_mini)
    private var stepSpacing: Int = context.resources.getDimensionPixelOffset(Dimens.default_margin_mini)

    init {
        orientation = HORIZONTAL
    }

    interface Callback {
        fun onFinished()
    }

    /**
     * Ticks every 10 ms, and each tick derives elapsed from the time left: duration 3000 with 1200
     * left gives 1800. onFinish pins elapsed to duration, so resume will not restart the timer,
     * and then calls the callback.
     */
    private class StepTimer(
        millis: Long, private val view: ProgressStepsView
    ) : CountDownTimer(millis, 10) {
        override fun onFinish() {
            view.elapsed = view.duration
            view.updateBars()
            view.callback?.onFinished()
        }

        override fun onTick(millisUntilFinished: Long) {
            view.elapsed = view.duration - millisUntilFinished
            view.updateBars()
        }
    }

    private fun createTimer(duration: Long) = StepTimer(duration, this)

    private fun rebuildBars() {
        if (children.count() != stepCount) {
            removeAllViews()

            (1..stepCount).forEach { _ ->
                val bar = ProgressBar(
                    context, null, android.R.attr.progressBarStyleHorizontal
                )
                bar.progressDrawable = ContextCompat.getDrawable(bar.context, DrawableIds.progress_bar)
                bar.max = 1000
                addView(bar)

            }
        }
    }

    private fun updateBars() {
        children.forEachIndexed { index, v ->
            val bar = v as ProgressBar
            val step = index + 1

            if (step < currentStep) {
                bar.progress = 1000
            } else if (step == currentStep) {
                // A zero duration would give 0/0, and roundToInt rejects the resulting NaN.
                // Otherwise elapsed 250 of 1000 gives 0.25, which is shown as 250.
                val progress: Float = if (duration == 0L)
                    0f
                else
                    elapsed.toFloat() / duration
                bar.progress = (progress * 1000).roundToInt()
            } else {
                bar.progress = 0
            }
        }
    }

    fun resume() {
        // The new timer runs only for the remaining time: 1000 - 400 = 600 ms.
        if (paused && elapsed < duration) {
            paused = false
            timer = createTimer(duration - elapsed).start()
        }
    }

    fun pause() {
        paused = true
        timer?.cancel()
    }

    fun startStep(step: Int, durationMs: Int) {
        timer?.cancel()

        currentStep = step
        duration = durationMs.toLong()
        elapsed = 0;

        updateBars()

        // A zero-length step starts no timer, so onFinished never fires for it.
        if (durationMs != 0) {
            timer = createTimer(duration).start()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Child coordinates are relative to this view, so start at the left padding
        var x = paddingLeft

        children.forEach { child ->
            val l = x
            val r = l + child.width
            // Each bar sits at top 0, so top padding is not applied.
            child.layout(l, 0, r, child.height)
            x = r + stepSpacing
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val barCount = childCount

        val width = View.MeasureSpec.getSize(widthMeasureSpec)

        val gapSize = stepSpacing * (barCount - 1)

        // With width 1000, no padding, 3 bars and spacing 8, each bar gets (1000 - 16) / 3 = 328
        // px, and integer division drops the remainder.
        val childSize = if (barCount > 0) {
            (width - paddingLeft - paddingRight - gapSize) / barCount
        } else {
            0
        }

        children.forEach {
            it.measure(
                View.MeasureSpec.makeMeasureSpec(childSize, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(stepHeight, View.MeasureSpec.EXACTLY),
            )
        }

        // Height is always stepHeight, whatever heightMeasureSpec asks for.
        setMeasuredDimension(width, stepHeight)
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /**
     * Redraws progress and requests layout, so onMeasure recomputes bar widths for the new count.
     */
    fun setSteps(count: Int) {
        stepCount = count
        rebuildBars()
        updateBars()
        requestLayout()
    }
}
