/*
 * Redeems membership gift codes and fetches their copy, exposing both as authenticated Rx calls
 * and as source objects built around this repository. The two calls send the same code request
 * body to different service endpoints. The membership source also receives the disk repository and
 * the mapper.
 */
package app.repository

import com.google.gson.Gson
import com.torrevik.data.api.bodies.requests.MembershipGiftingCodeRequest
import com.torrevik.data.api.bodies.responses.MembershipGiftingCopyResponse
import com.torrevik.data.api.bodies.responses.MembershipsResponse
import com.torrevik.data.api.services.MembershipGiftingService
import io.reactivex.Observable
import app.network.ConnectivityManager2
import app.data.repository2.ActiveMembershipRepository
import app.mapper.MembershipMapper
import app.membership.gifting.ActiveMembershipsSource
import app.membership.gifting.MembershipGiftingCopySource
import data.session.TokenManager

class MembershipGiftingRepository(
    gson: Gson,
    private val tokenManager: TokenManager,
    private val connectivityManager: ConnectivityManager2,
    private val service: MembershipGiftingService,
    private val membershipDiskRepository: ActiveMembershipRepository,
    private val membershipMapper: MembershipMapper
) : BaseApiRepository(gson) {

    /**
     * The gift's copy for the code, straight from the API.
     */
    fun getGiftingCopy(code: String) = MembershipGiftingCopySource(this, code)

    /**
     * Redeems the code; the membership it gives is stored as the active one.
     */
    fun getMemberships(code: String) = ActiveMembershipsSource(this, membershipDiskRepository, membershipMapper, code)

    /**
     * flatMap, unlike switchMap, keeps earlier requests running: each connectivity value and each
     * token value it leads to starts a separate redeem call, and all their results are emitted.
     */
    fun redeemMembershipGift(code: String): Observable<MembershipsResponse> =
        connectivityManager.observeConnectivity()
            .flatMap { tokenManager.observeToken() }
            .flatMap {
                // The token's authorization value is passed first, and the code is wrapped in a
                // MembershipGiftingCodeRequest.
                service.redeemMembershipGift(
                    it.authorization,
                    MembershipGiftingCodeRequest(
                        code
                    )
                )
            }
            .compose(this.handleErrors())
            .compose(this.applySchedulers())

    /**
     * Same chain and request body as redeemMembershipGift, but it calls the service's copy
     * endpoint instead of the redeem one.
     */
    fun getMembershipGiftCopy(code: String): Observable<MembershipGiftingCopyResponse> =
        connectivityManager.observeConnectivity()
            .flatMap { tokenManager.observeToken() }
            .flatMap {
                service.redeemMembershipCopy(
                    it.authorization,
                    MembershipGiftingCodeRequest(
                        code
                    )
                )
            }
            .compose(this.handleErrors())
            .compose(this.applySchedulers())

}
