package app.common.rxutils

/**
 * Throws IllegalArgumentException when the receiver is null.
 */
fun <T: Any> T?.requireNotNull(): T = requireNotNull(this)

fun <T> T.isNull() = this == null

fun <T> T.isNotNull() = this != null

/**
 * A nice way to match all cases inside a `when` statement.
 *
 * Use in a `when` statement to assert that all cases are matched.
 */
val <T> T.exhaustive: T
  get() = this
