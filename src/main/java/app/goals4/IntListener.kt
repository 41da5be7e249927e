/*
 * Callback that receives a single integer value.
 */
package app.goals4

interface IntListener {
  fun onValue(value: Int)
}
