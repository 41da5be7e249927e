/*
 * Shows a horizontal row of progress bars, one per step: bars before the current step are full,
 * the current one fills over a timed duration, and later ones are empty. setSteps builds the bars,
 * and start records the current step and runs a CountDownTimer that ticks every 10 ms, recomputes
 * elapsed time and redraws the bars. When the timer finishes, the registered callback's onComplete
 * is called. pause cancels the timer but keeps the elapsed time, and resume starts a new timer for
 * the remaining time. onMeasure splits the width evenly between the bars and onLayout places them
 * left to right.
 */
package com.torrevik.missions.views

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.torrevik.R
import kotlin.math.roundToInt

class MissionProgressView : LinearLayout {
    private var callback: Callback? = null
    private var paused = false
    /**
     * Milliseconds spent in the current step, counted from the start of the whole step and not
     * from the last resume.
     */
    private var elapsed: Long = 0
    private var duration: Long = 0
    private var steps = 1
    /**
     * One-based number of the current step; updateProgress compares it with each bar's index plus
     * one.
     */
    private var progress = 0
    private var timer: CountDownTimer? = null
    private var barMargin = 0
    private var barHeight = 0

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        orientation = HORIZONTAL
        barHeight =
            context.resources.getDimensionPixelOffset(com.torrevik.R.dimen.mission_progress_view_height)
        barMargin = context.resources.getDimensionPixelOffset(R.dimen.default_margin_mini)
    }

    private fun createTimer(duration: Long): CountDownTimer {
        return object : CountDownTimer(duration, 10L) {
            override fun onFinish() {
                callback?.onComplete()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Elapsed time is measured against the whole duration, also after a resume
                elapsed = this@MissionProgressView.duration - millisUntilFinished
                updateProgress()
            }
        }
    }

    private fun createBars() {
        // When the bar count already matches, the existing bars and their progress are kept rather
        // than rebuilt.
        if (children.count() == steps) {
            return
        }

        removeAllViews()

        repeat(steps) {
            val bar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).also {
                it.progressDrawable = ContextCompat.getDrawable(it.context, R.drawable.budget_details_progress_bar)
                // A maximum of 1000 gives the current bar per-mille resolution.
                it.max = 1000
            }

            addView(bar)
        }
    }

    // Bars before the current step are full, the current one follows the timer
    private fun updateProgress() {
        children.withIndex()
            .map { (index, view) -> index + 1 to view as ProgressBar }
            .forEach { (index, bar) ->
                when {
                    index < progress -> bar.progress = 1000
                    // E.g. elapsed 2500 of duration 10000 gives 250; a zero duration leaves the
                    // bar empty instead of dividing by zero.
                    index == progress -> bar.progress = if (duration == 0L) 0 else (elapsed.toFloat() / duration * 1000).roundToInt()
                    else -> bar.progress = 0
                }
            }
    }

    fun resume() {
        // Does nothing unless the view is paused and some time remains.
        if (!paused || elapsed >= duration) {
            return
        }

        paused = false

        // Cancelling first keeps two timers from updating the same bars.
        timer?.cancel()
        timer = createTimer(duration - elapsed)
            .start()
    }

    fun pause() {
        paused = true

        timer?.cancel()
    }

    fun start(progress: Int, duration: Int) {
        timer?.cancel()

        this.progress = progress
        this.duration = duration.toLong()
        this.elapsed = 0

        updateProgress()

        // With a zero duration no timer is created, so the current bar stays empty and onComplete
        // is never called.
        if (duration != 0) {
            timer = createTimer(this.duration)
                .start()
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        var left = paddingLeft

        children
            .forEach { view ->
                view.layout(left, 0, left + view.width, view.height)

                left = left + view.width + barMargin
            }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val childCount = childCount
        // E.g. width 300, three bars, margin 6 and no padding gives (300 - 12) / 3 = 96 pixels per
        // bar; with no children the divisor falls back to 1.
        val barWidth = (MeasureSpec.getSize(widthMeasureSpec) - (childCount - 1) * barMargin - paddingLeft - paddingRight) / if (childCount > 0) childCount else 1

        children.forEach {
            it.measure(
                MeasureSpec.makeMeasureSpec(barWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(barHeight, MeasureSpec.EXACTLY)
            )
        }

        // The height always becomes barHeight, whatever the height spec asks for.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), barHeight)
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun setSteps(value: Int) {
        steps = value

        createBars()
        updateProgress()
        // New bars change the per-bar width, so a fresh measure and layout pass is requested.
        requestLayout()
    }

    interface Callback {
        fun onComplete()
    }
}
