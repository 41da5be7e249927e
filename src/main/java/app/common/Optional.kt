package app.common

class Optional<T> private constructor(private val value: T?) {

    companion object factory {
        /**
         * Shared across all T; it holds null, so the unchecked cast never yields a mistyped value.
         */
        private val empty = Optional<Any?>(null)

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> empty() = empty as Optional<T>

        @JvmStatic
        fun <T> of(value: T?) = Optional(value)
    }

    /**
     * Throws on empty; check isPresent or use orNull first.
     */
    fun getValue() = value ?: throw NullPointerException("Optional value is not allowed to be null.")

    val isEmpty get() = value == null

    val isPresent get() = value != null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as Optional<*>
        return value == other.value
    }

    val orNull get() = value

    override fun hashCode() = value?.hashCode() ?: 0

    override fun toString() = "Optional { value = $value }"
}
