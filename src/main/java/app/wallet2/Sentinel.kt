/*
 * A Coordinator equal only to itself, with a constant hash of 1.
 */
package app.wallet2

import app.component.Coordinator

class Sentinel : Coordinator {

  override fun equals(other: Any?): Boolean {
    return this === other
  }

  override fun hashCode(): Int {
    return 1
  }
}
