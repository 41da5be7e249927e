/*
 * Sends one GET without an Authorization header to version/verify and decodes the reply into a
 * VersionStatus.
 */
package com.torrevik.data.api.services

import com.torrevik.data.models.VersionStatus
import io.reactivex.Observable
import retrofit2.http.GET

interface VersionCheckService {
    @GET("version/verify")
    fun versionVerify()
        : Observable<VersionStatus>
}
