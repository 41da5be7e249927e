package app.time

import net.altevel.ResponseCache
import time.kronos.DeviceClock
import time.kronos.KronosTime
import time.kronos.TimeSource

/**
 * TimeSource backed by an NTP service that falls back to the device clock.
 */
internal class NtpClock(
    private val ntpService: ResponseCache,
    private val fallbackClock: DeviceClock
) : TimeSource {
    /**
     * Uptime always comes from the device clock, whether or not an NTP time is stored.
     */
    override fun getUptimeMillis(): Long {
        return fallbackClock.getUptimeMillis()
    }

    override fun getKronosTime(): KronosTime {
        // Without a stored NTP time, the device clock's time is used and no sync time is known.
        return ntpService.store ?: KronosTime(
            posixTimeMs = fallbackClock.now(),
            timeSinceLastNtpSyncMs = null
        )
    }

    override fun now(): Long = currentPosixTimeMs()

    /**
     * Sync only clears the NTP service's stored response; nothing is fetched here.
     */
    override fun sync() {
        ntpService.clear()
    }
}
