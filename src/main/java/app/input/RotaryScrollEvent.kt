package app.input

import app.input.events.InputEvent

/**
 * Represents a scroll event triggered by a rotary input source.
 *
 * @param verticalScrollPixels The vertical scroll delta in pixels.
 * @param horizontalScrollPixels The horizontal scroll delta in pixels.
 * @param uptimeMillis The timestamp of the rotary event.
 */
class RotaryScrollEvent(
    val verticalScrollPixels: Float,
    val horizontalScrollPixels: Float,
    val uptimeMillis: Long
) : InputEvent {

    /**
     * Equal only when both deltas and the timestamp match, so two identical scrolls at different
     * times stay distinct.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is RotaryScrollEvent) return false
        return other.verticalScrollPixels == verticalScrollPixels &&
            other.horizontalScrollPixels == horizontalScrollPixels &&
            other.uptimeMillis == uptimeMillis
    }

    /**
     * Folds the fields in declaration order with multiplier 31, so equal events give equal hashes.
     */
    override fun hashCode(): Int {
        var result = verticalScrollPixels.hashCode()
        result = result * 31 + horizontalScrollPixels.hashCode()
        result = result * 31 + uptimeMillis.hashCode()
        return result
    }

    override fun toString(): String {
        // Fields are joined by commas with no spaces.
        return "RotaryScrollEvent(verticalScrollPixels=" + verticalScrollPixels +
            ",horizontalScrollPixels=" + horizontalScrollPixels +
            ",uptimeMillis=" + uptimeMillis + ")"
    }
}
