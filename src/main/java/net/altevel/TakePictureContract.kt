package net.altevel

import time.kronos.DeviceClock

/**
 * The time sync exchange.
 */
internal
class TakePictureContract {
  /**
   * One sync's result: the server's time, the device's elapsed time when it came in and when it
   * was synced, read against the device clock.
   */
  class SyncResponse(
    val posixTimeMs: Long,
    val ntpSyncElapsedMs: Long,
    val syncedAtMs: Long,
    val deviceClock: DeviceClock
  )
}
