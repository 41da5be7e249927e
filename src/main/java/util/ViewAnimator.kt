package util

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

/**
 * Builds view animations that the caller configures (delay, duration) and starts.
 */
object ViewAnimator {
    /**
     * Fades every given view from transparent to opaque, all together.
     */
    fun fadeIn(vararg views: View): AnimatorSet = AnimatorSet().apply {
        playTogether(views.map { ObjectAnimator.ofFloat(it, View.ALPHA, 0f, 1f) })
    }

    /**
     * Fades every given view from opaque to transparent, all together.
     */
    fun fadeOut(vararg views: View): AnimatorSet = AnimatorSet().apply {
        playTogether(views.map { ObjectAnimator.ofFloat(it, View.ALPHA, 1f, 0f) })
    }
}
