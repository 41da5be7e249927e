/*
 * Fetches the membership cancellation survey, the cancellation notice copy and the confirmation
 * copy through three authenticated GETs. Each reply decodes straight into its model class from the
 * suspend package, not into a response wrapper.
 */
package com.torrevik.data.api.services

import com.torrevik.data.models.suspend.SuspendMembershipConfirmCopy
import com.torrevik.data.models.suspend.SuspendMembershipNotice
import com.torrevik.data.models.suspend.SuspendMembershipSurvey
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header

interface SurveyService {

    @GET("membership/cancellation-survey")
    fun getSuspendMembershipSurvey(@Header("Authorization") authToken: String)
        : Observable<SuspendMembershipSurvey>

    @GET("membership/cancellation-copy")
    fun getSuspendMembershipNoticeCopy(@Header("Authorization") authToken: String)
        : Observable<SuspendMembershipNotice>

    @GET("membership/confirm-cancellation-copy")
    fun getSuspendMembershipConfirmCopy(@Header("Authorization") authToken: String)
        : Observable<SuspendMembershipConfirmCopy>
}
