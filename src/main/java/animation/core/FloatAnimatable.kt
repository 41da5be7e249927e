package animation.core

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter

/**
 * Creates an [Animatable] for animating [Float] values.
 *
 * @param initialValue The initial value.
 * @param visibilityThreshold Threshold passed on to the [Animatable]; 0.01f by default.
 */
fun createFloatAnimatable(
    initialValue: Float,
    visibilityThreshold: Float = 0.01f
): Animatable<Float, AnimationVector1D> {
    // Passes the initial value and visibility threshold through unchanged.
    return Animatable(initialValue, Float.VectorConverter, visibilityThreshold)
}
