/*
 * Declares two suspend POSTs that send the same MembershipGiftingCodeRequest body with the
 * caller's Authorization header. redeem-copy returns MembershipGiftingCopyResponse, and redeem
 * returns MembershipsResponse, the type that the membership endpoints also return.
 */
package com.torrevik.data.api.services.v2

import com.torrevik.data.api.bodies.requests.MembershipGiftingCodeRequest
import com.torrevik.data.api.bodies.responses.MembershipGiftingCopyResponse
import com.torrevik.data.api.bodies.responses.MembershipsResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface MembershipGiftingServiceV2 {

    @POST("membership-gift/redeem-copy")
    suspend fun redeemMembershipCopy(
        @Header("Authorization") authorization: String,
        @Body body: MembershipGiftingCodeRequest
    ): MembershipGiftingCopyResponse

    @POST("membership-gift/redeem")
    suspend fun redeemMembershipGift(
        @Header("Authorization") authorization: String,
        @Body body: MembershipGiftingCodeRequest
    ): MembershipsResponse
}
