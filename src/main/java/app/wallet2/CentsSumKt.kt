package app.wallet2

import com.torrevik.data.models.Cents

/** Sum a list of [Cents]. Return null if the list is empty, else the sum. */
fun sum(list: List<Cents>): Cents? = list.reduce()

/**
 * Like [List.reduce] but return null if the list is empty, rather than throw
 * [UnsupportedOperationException].
 */
private fun List<Cents>.reduce(): Cents? {
  // An empty list yields null instead of throwing, so callers must handle null.
  if (isEmpty()) return null
  val iterator = iterator()
  if (!iterator.hasNext()) throw UnsupportedOperationException("Empty collection can't be reduced.")
  // A one-element list returns that element unchanged.
  var accumulator = iterator.next()
  while (iterator.hasNext()) {
    accumulator += iterator.next()
  }
  return accumulator
}
