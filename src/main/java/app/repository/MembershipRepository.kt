/*
 * Turns each MembershipService endpoint into an RxJava chain. The chain observes connectivity,
 * switches to the token stream on each emission, then calls the service with that token's
 * authorization value. Every chain applies handleErrors and then applySchedulers from
 * BaseApiRepository. No state is kept in fields, and the service is only called once the returned
 * Observable is subscribed and upstream items arrive.
 */
package app.repository

import com.google.gson.Gson
import com.torrevik.data.api.bodies.requests.MembershipRequest
import com.torrevik.data.api.bodies.responses.AvailableMembershipsResponse
import com.torrevik.data.api.bodies.responses.MembershipSetupResponse
import com.torrevik.data.api.bodies.responses.MembershipsPreviewResponse
import com.torrevik.data.api.bodies.responses.MembershipsResponse
import com.torrevik.data.api.services.MembershipService
import com.torrevik.data.models.suspend.SuspendMembershipSurveyResponse
import app.httpcache.CacheManager
import io.reactivex.Observable
import app.network.ConnectivityManager2
import data.session.TokenManager

class MembershipRepository(
    gson: Gson,
    private val tokenManager: TokenManager,
    private val connectivityManager: ConnectivityManager2,
    private val membershipService: MembershipService
) : BaseApiRepository(gson) {

    /**
     * flatMap keeps earlier inner streams alive. Every new connectivity or token emission starts
     * another request without cancelling the previous one, and each response is passed on.
     */
    fun getAvailableMemberships(): Observable<AvailableMembershipsResponse> = connectivityManager.observeConnectivity()
        .flatMap { tokenManager.observeToken() }
        .flatMap { membershipService.getAvailableMemberships(it.authorization) }
        .compose(handleErrors())
        .compose(applySchedulers())

    /**
     * Unlike the flatMap chains here, switchMap drops an unfinished token or service subscription
     * when a newer upstream item arrives, so only the latest request's result gets through. The
     * response is reduced to its membershipPricingCopy string.
     */
    fun getMembershipPricingCopy(): Observable<String> = connectivityManager.observeConnectivity()
        .switchMap { tokenManager.observeToken() }
        .switchMap { membershipService.getMembershipPricingCopy(it.authorization) }
        .map { it.membershipPricingCopy }
        .compose(handleErrors())
        .compose(applySchedulers())

    /**
     * Passes the MEMBERSHIP cache key string with the authorization. Its effect depends on how
     * MembershipService handles it.
     */
    fun getMemberships(): Observable<MembershipsResponse> = connectivityManager.observeConnectivity()
        .flatMap { tokenManager.observeToken() }
        .flatMap { membershipService.getMemberships(it.authorization, CacheManager.CacheKey.MEMBERSHIP.key) }
        .compose(handleErrors())
        .compose(applySchedulers())

    fun getMembershipSetupData(): Observable<MembershipSetupResponse> = connectivityManager.observeConnectivity()
        .flatMap { tokenManager.observeToken() }
        .flatMap { membershipService.getSetupData(it.authorization) }
        .compose(handleErrors())
        .compose(applySchedulers())

    /**
     * The same MembershipRequest instance is captured once and sent unchanged on every token
     * emission. It uses the same request type as setMembership.
     */
    fun previewMembership(request: MembershipRequest): Observable<MembershipsPreviewResponse> = connectivityManager.observeConnectivity()
        .flatMap { tokenManager.observeToken() }
        .flatMap { membershipService.previewMembership(it.authorization, request) }
        .compose(handleErrors())
        .compose(applySchedulers())

    fun setMembership(request: MembershipRequest): Observable<MembershipsResponse> = connectivityManager.observeConnectivity()
        .flatMap { tokenManager.observeToken() }
        .flatMap { membershipService.setMembership(it.authorization, request) }
        .compose(handleErrors())
        .compose(applySchedulers())

    /**
     * The survey response object is sent as the suspend call's body, and the result is a
     * MembershipsResponse, as with getMemberships and setMembership.
     */
    fun suspendMembership(suspendMembershipSurveyResponse: SuspendMembershipSurveyResponse): Observable<MembershipsResponse> =
        connectivityManager.observeConnectivity()
            .flatMap { tokenManager.observeToken() }
            .flatMap { membershipService.suspend(it.authorization, suspendMembershipSurveyResponse) }
            .compose(handleErrors())
            .compose(applySchedulers())
}
