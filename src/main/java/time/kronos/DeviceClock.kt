package time.kronos

/**
 * The device's own clock: wall time and time since boot, in milliseconds.
 */
interface DeviceClock {
    fun now(): Long

    fun getUptimeMillis(): Long
}
