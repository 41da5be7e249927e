/*
 * Runs a block only when a collection has at least one element.
 */
package app.common.rxutils

inline infix fun <T> Collection<T>.whenNotEmpty(action: () -> Unit) {
  if (isNotEmpty()) action()
}
