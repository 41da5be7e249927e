/*
 * A Transition that animates a view's rotationX between two scenes, turning around the view's
 * centre. Start and end values are captured the same way. createAnimator compares them and returns
 * an ObjectAnimator only when both were recorded and differ.
 */
package com.torrevik.widgets.transition

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.transition.Transition
import android.transition.TransitionValues
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep

class RotateX : Transition {

    @Keep
    @Suppress("unused")
    constructor() : super()

    @Keep
    @Suppress("unused")
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private fun captureRotation(values: TransitionValues) {
        val view = values.view
        // A view with zero width or height records nothing, so the cast in createAnimator yields
        // null and no animator is made.
        if (view.width > 0 && view.height > 0) {
            values.values[PROPNAME_ROTATION_X] = view.rotationX
        }
    }

    override fun captureEndValues(transitionValues: TransitionValues) {
        captureRotation(transitionValues)
    }

    override fun captureStartValues(transitionValues: TransitionValues) {
        captureRotation(transitionValues)
    }

    override fun createAnimator(
            sceneRoot: ViewGroup,
            startValues: TransitionValues?,
            endValues: TransitionValues?
    ): Animator? {
        if (startValues == null || endValues == null) {
            return null
        }

        val startRotation = (startValues.values[PROPNAME_ROTATION_X] as? Float) ?: return null
        val endRotation = (endValues.values[PROPNAME_ROTATION_X] as? Float) ?: return null
        if (startRotation == endRotation) {
            return null
        }

        val view = endValues.view
        // The pivot is set on the view itself and stays in place after the animation ends.
        view.pivotX = view.width / 2f
        view.pivotY = view.height / 2f
        return ObjectAnimator.ofFloat(
                view,
                View.ROTATION_X,
                startRotation,
                endRotation
        )
    }

    override fun getTransitionProperties(): Array<String> = RotateX.transitionProperties

    companion object {
        private const val PROPNAME_ROTATION_X = "torrevik:rotate:rotation"
        private val transitionProperties = arrayOf(PROPNAME_ROTATION_X)
    }
}
