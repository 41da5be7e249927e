package animation.core

/**
 * Creates an [a_2] for animating [Float] values.
 *
 * @param initialValue The initial value.
 * @param visibilityThreshold Threshold passed on to the [a_2]; 0.01f by default.
 */
fun createFloatAnimatable(
    initialValue: Float,
    visibilityThreshold: Float = 0.01f
): a_2<Float, l_2> {
    // Passes the initial value and visibility threshold through unchanged.
    return a_2(initialValue, Float.Companion.b(), visibilityThreshold)
}
