/*
 * Holds a mutable running total. add sums signed deltas, and Int overflow wraps silently.
 */
package util.counter

data class DeltaCounter(var count: Int = 0) {

    fun add(i: Int) {
        count += i
    }
}
