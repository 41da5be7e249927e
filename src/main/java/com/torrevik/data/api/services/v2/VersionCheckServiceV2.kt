/*
 * Fetches a VersionStatus from version/verify with no headers or parameters.
 */
package com.torrevik.data.api.services.v2

import com.torrevik.data.models.VersionStatus
import retrofit2.http.GET

interface VersionCheckServiceV2 {

    @GET("version/verify")
    suspend fun versionVerify(): VersionStatus
}
