/*
 * Saves a sync response as three separate values in the response cache and rebuilds it on read,
 * attaching the device clock.
 */
package net.altevel

import time.kronos.DeviceClock
import time.kronos.SyncResponseCache

internal
class SyncStoreImpl(
  private val syncResponseCache: SyncResponseCache,
  private val deviceClock: DeviceClock
) : SyncStore {
  override fun save(response: TakePictureContract.SyncResponse) {
    syncResponseCache.setPosixTimeMs(response.posixTimeMs)
    syncResponseCache.setNtpSyncElapsedMs(response.ntpSyncElapsedMs)
    syncResponseCache.setSyncedAtMs(response.syncedAtMs)
  }

  override fun clear() {
    syncResponseCache.clear()
  }

  override fun get(): TakePictureContract.SyncResponse? {
    val posixTimeMs = syncResponseCache.posixTimeMs
    val ntpSyncElapsedMs = syncResponseCache.ntpSyncElapsedMs
    val syncedAtMs = syncResponseCache.syncedAtMs
    // An elapsed value of 0 is read as no stored sync, so get returns null instead of a response.
    return if (ntpSyncElapsedMs == 0L) {
      null
    } else TakePictureContract.SyncResponse(posixTimeMs, ntpSyncElapsedMs, syncedAtMs, deviceClock)
  }
}
