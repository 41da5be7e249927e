/*
 * A seek bar whose track and thumb drawables are swapped together by a style type. It starts with
 * the goals look and has haptic feedback turned on.
 */
package com.torrevik.jalvotor.allocation.detail.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import com.torrevik.R

class JalvotorSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    init {
        // Gives a new slider the goals drawables before any caller picks a type.
        setSliderType(SliderType.GOALS)
        isHapticFeedbackEnabled = true
    }

    fun setSliderType(type: SliderType) {
        when (type) {
            SliderType.GOALS -> {
                progressDrawable = ContextCompat.getDrawable(context, R.drawable.goals_slider)
                thumb = ContextCompat.getDrawable(context, R.drawable.goals_slider_thumb)
            }
            SliderType.SPENDING -> {
                progressDrawable = ContextCompat.getDrawable(context, R.drawable.spending_slider)
                thumb = ContextCompat.getDrawable(context, R.drawable.spending_slider_thumb)
            }
            SliderType.SSS -> {
                progressDrawable = ContextCompat.getDrawable(context, R.drawable.sss_slider)
                thumb = ContextCompat.getDrawable(context, R.drawable.sss_slider_thumb)
            }
        }
        // Setting thumb makes the seek bar recompute this offset from the new thumb's width.
        // Resetting it to zero after every swap keeps the thumb from extending past the ends of
        // the track.
        thumbOffset = 0
    }

    enum class SliderType {
        GOALS, SPENDING, SSS
    }
}
