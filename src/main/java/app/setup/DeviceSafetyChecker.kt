package app.setup

import io.reactivex.Observable

/**
 * Service responsible for checking security alerts on user device
 */
interface DeviceSafetyChecker {

    /**
     * Check if user device security can be verified.
     * @return `true` if device integrity check succeed.
     * `false` otherwise. Error otherwise.
     */
    fun checkDeviceSafety(username: String? = null): Observable<Boolean>
}
