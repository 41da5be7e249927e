/*
 * Wraps a possibly-null value, where null means empty: empty() returns one shared instance cast to
 * the requested type, getValue throws NullPointerException when empty, and orNull returns the raw
 * content.
 */
package app.common

class Optional<T> private constructor(private val content: T?) {

    companion object factory {
        private val empty = Optional<Any?>(null)

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> empty() = empty as Optional<T>

        @JvmStatic
        fun <T> of(value: T?) = Optional(value)
    }

    fun getValue() = content ?: throw NullPointerException("Optional value is not allowed to be null.")

    val isEmpty get() = content == null

    val isPresent get() = content != null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        // of(null) builds a separate instance, yet it still equals empty() because both have the
        // same class and null content.
        other as Optional<*>
        return content == other.content
    }

    val orNull get() = content

    override fun hashCode() = content?.hashCode() ?: 0

    override fun toString() = "Optional { value = $content }"
}
