/*
 * Declares an animation sampled by play time in nanoseconds, giving its value and velocity vector
 * at a time, its duration and whether it is infinite.
 */
package animation.core

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter

interface Animation2<T, V : AnimationVector> {

    val animationSpec: TwoWayConverter<T, V>

    val targetValue: T

    val isInfinite: Boolean

    fun getValueFromNanos(playTimeNanos: Long): T

    fun getVelocityFromNanos(playTimeNanos: Long): V

    /**
     * The duration of the animation in nanoseconds.
     */
    fun getDurationNanos(): Long

    /**
     * Finished once the play time reaches the duration, so a time equal to it already counts as
     * finished.
     */
    fun isFinishedAt(playTimeNanos: Long): Boolean =
        playTimeNanos >= getDurationNanos()
}
