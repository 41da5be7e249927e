/*
 * Fetches the version status straight from versionCheckService, with no connectivity or token step
 * first.
 */
package app.repository

import com.torrevik.data.api.services.VersionCheckService
import com.torrevik.data.models.VersionStatus
import io.reactivex.Observable
import com.google.gson.Gson

class VersionCheckClient(
    gson: Gson,
    private val versionCheckService: VersionCheckService
) : BaseApiRepository(gson) {

    /**
     * onErrorReturn sits before handleErrors(), so a failure from versionVerify reaches the
     * subscriber as a status value instead of an error.
     */
    fun verifyVersion(): Observable<VersionStatus> {
        return versionCheckService.versionVerify()
            .onErrorReturn { statusOnError(it) }
            .compose(handleErrors())
            .compose(applySchedulers())
    }

    // A failed version check is treated as an OK status.
    private fun statusOnError(it: Throwable) = VersionStatus(VersionStatus.Status.OK)
}
