/*
 * Wraps an Int code as an inline value type. The companion names only Touch (1) and Keyboard (2).
 */
package app.input2

@JvmInline
public value class InputType(private val value: Int) {
    /**
     * Matching compares the wrapped Int by equality, so any code other than 1 or 2 prints as
     * "Error".
     */
    override fun toString(): String =
        when (this) {
            Touch -> "Touch"
            Keyboard -> "Keyboard"
            else -> "Error"
        }

    public companion object {
        /**
         * Input came from touch.
         */
        public val Touch: InputType = InputType(1)

        /**
         * Input came from a keyboard.
         */
        public val Keyboard: InputType = InputType(2)
    }
}
