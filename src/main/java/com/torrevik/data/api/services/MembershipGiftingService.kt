/*
 * Declares two Retrofit POSTs under "membership-gift/" that send the same
 * MembershipGiftingCodeRequest body with the Authorization header. "redeem-copy" answers with a
 * MembershipGiftingCopyResponse, while "redeem" answers with a MembershipsResponse.
 */
package com.torrevik.data.api.services

import com.torrevik.data.api.bodies.requests.MembershipGiftingCodeRequest
import com.torrevik.data.api.bodies.responses.MembershipGiftingCopyResponse
import com.torrevik.data.api.bodies.responses.MembershipsResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface MembershipGiftingService {

    companion object {
        private const val PATH = "membership-gift/"
    }

    @POST("${PATH}redeem-copy")
    fun redeemMembershipCopy(
        @Header("Authorization")
        accessToken: String,
        @Body
        body: MembershipGiftingCodeRequest
    ): Observable<MembershipGiftingCopyResponse>

    @POST("${PATH}redeem")
    fun redeemMembershipGift(
        @Header("Authorization")
        accessToken: String,
        @Body
        body: MembershipGiftingCodeRequest
    ): Observable<MembershipsResponse>
}
