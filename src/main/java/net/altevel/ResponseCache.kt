/*
 * Declares a cache that exposes a stored KronosTime and can be cleared.
 */
package net.altevel

import time.kronos.KronosTime

internal
interface ResponseCache {
  val store: KronosTime
  fun clear()
}
