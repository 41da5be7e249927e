/*
 * A DeviceClock that can sync, with the current time taken from getKronosTime.
 */
package time.kronos

interface TimeSource : DeviceClock {
    fun sync()
    fun getKronosTime(): KronosTime

    fun currentPosixTimeMs(): Long {
        return getKronosTime().posixTimeMs
    }
}
