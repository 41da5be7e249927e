package app.goals4

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

/**
 * Fades the given views in together; the caller sets delay and duration and starts the set.
 */
object AnimationHelper {
    fun createAnimatorSet(views: Array<View>): AnimatorSet =
        AnimatorSet().apply {
            playTogether(views.map { ObjectAnimator.ofFloat(it, View.ALPHA, 0f, 1f) as Animator })
        }
}
