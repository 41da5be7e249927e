/*
 * Fetches and acts on a user's group membership, invitations, invite links and a conversion upsell
 * through the user group service. Every call takes the same path: a connectivity emission, then a
 * token via switchMap, then the service call with the token's authorization, then the base class's
 * error and scheduler transformers. Service calls that return no payload are turned into one
 * placeholder item after they complete. The approve and reject calls unwrap the returned group and
 * fail when it is absent. No state is shared besides the injected collaborators.
 */
package app.repository

import app.common.Optional
import app.network.ConnectivityManager2
import com.torrevik.data.api.bodies.responses.UserGroupConversionUpsellResponse
import com.torrevik.data.api.bodies.responses.UserGroupInviteInfo
import com.torrevik.data.api.bodies.responses.UserGroupInviteInfoResponse
import com.torrevik.data.api.services.UserGroupService
import com.torrevik.data.models.UserGroup
import data.session.TokenManager
import io.reactivex.Observable
import com.google.gson.Gson

class UserGroupInvitationRepository(
    gson: Gson,
    private val tokenManager: TokenManager,
    private val connectivityManager: ConnectivityManager2,
    private val userGroupService: UserGroupService
) : BaseApiRepository(gson) {

    /**
     * Because this is a getter, each access builds a fresh chain, and the group from the response
     * is wrapped in Optional before error handling.
     */
    val userGroup: Observable<Optional<UserGroup>>
        get() = connectivityManager.observeConnectivity()
            .switchMap {
                tokenManager.observeToken()
            }
            .switchMap {
                userGroupService.get(it.authorization)
            }
            .map { Optional.of(it.userGroup) }
            .compose(handleErrors())
            .compose(applySchedulers())

    /**
     * The invite code is forwarded as given, alongside the authorization.
     */
    fun getInviteInfo(inviteCode: String): Observable<UserGroupInviteInfo> =
        connectivityManager.observeConnectivity()
            .switchMap {
                tokenManager.observeToken()
            }
            .switchMap {
                userGroupService.getInviteInformation(it.authorization, inviteCode)
            }
            .compose(handleErrors())
            .compose(applySchedulers())

    fun getLastSeenInvite(): Observable<UserGroupInviteInfoResponse> =
        connectivityManager.observeConnectivity()
            .switchMap {
                tokenManager.observeToken()
            }
            .switchMap {
                userGroupService.getLastSeenInvite(it.authorization)
            }
            .compose(handleErrors())
            .compose(applySchedulers())

    fun getConversionUpsell(): Observable<UserGroupConversionUpsellResponse> =
        connectivityManager.observeConnectivity()
            .switchMap {
                tokenManager.observeToken()
            }
            .switchMap {
                userGroupService.getUserGroupConversionUpsell(it.authorization)
            }
            .compose(handleErrors())
            .compose(applySchedulers())

    /**
     * Returns the group from the rejection response. When that group is null, requireNotNull
     * throws IllegalArgumentException inside map, and RxJava turns it into an onError that then
     * reaches handleErrors.
     */
    fun rejectInvitation(
        groupId: Long,
        invitationId: Long
    ): Observable<UserGroup> =
        connectivityManager.observeConnectivity()
            .switchMap {
                tokenManager.observeToken()
            }
            .switchMap {
                userGroupService.rejectInvitation(
                    it.authorization,
                    groupId,
                    invitationId
                )
            }
            .map { requireNotNull(it.userGroup) }
            .compose(handleErrors())
            .compose(applySchedulers())

    /**
     * Success is signalled by one item for each completed service call. A failing call skips the
     * placeholder and errors through handleErrors instead.
     */
    fun acceptConversionUpsell(): Observable<Any> =
        connectivityManager.observeConnectivity()
            .switchMap {
                tokenManager.observeToken()
            }
            .switchMap {
                // Emit a placeholder item once the call has completed
                userGroupService.acceptConversionUpsell(it.authorization)
                    .andThen(Observable.just(Any()))
            }
            .compose(handleErrors())
            .compose(applySchedulers())

    /**
     * Uses the same completion-to-item pattern as acceptConversionUpsell, with the invite code
     * sent alongside the authorization.
     */
    fun acceptInviteLink(inviteCode: String): Observable<Any> =
        connectivityManager.observeConnectivity()
            .switchMap {
                tokenManager.observeToken()
            }
            .switchMap {
                userGroupService.acceptInviteLink(
                    it.authorization,
                    inviteCode
                )
                    .andThen(Observable.just(Any()))
            }
            .compose(handleErrors())
            .compose(applySchedulers())

    /**
     * Mirrors rejectInvitation: the group must be present in the response, or the stream errors
     * through requireNotNull.
     */
    fun approveInvitation(
        groupId: Long,
        invitationId: Long
    ): Observable<UserGroup> =
        connectivityManager.observeConnectivity()
            .switchMap {
                tokenManager.observeToken()
            }
            .switchMap {
                userGroupService.approveInvitation(
                    it.authorization,
                    groupId,
                    invitationId
                )
            }
            .map { requireNotNull(it.userGroup) }
            .compose(handleErrors())
            .compose(applySchedulers())

    /**
     * Declining the upsell yields a single placeholder item after the service call completes, just
     * as accepting it does.
     */
    fun declineConversionUpsell(): Observable<Any> =
        connectivityManager.observeConnectivity()
            .switchMap {
                tokenManager.observeToken()
            }
            .switchMap {
                userGroupService.declineConversionUpsell(it.authorization)
                    .andThen(Observable.just(Any()))
            }
            .compose(handleErrors())
            .compose(applySchedulers())

    /**
     * Uses the same completion-to-item pattern as acceptInviteLink, so subscribers cannot tell a
     * declined link from an accepted one by the emitted value.
     */
    fun declineInviteLink(inviteCode: String): Observable<Any> =
        connectivityManager.observeConnectivity()
            .switchMap {
                tokenManager.observeToken()
            }
            .switchMap {
                userGroupService.declineInviteLink(
                    it.authorization,
                    inviteCode
                ).andThen(Observable.just(Any()))
            }
            .compose(handleErrors())
            .compose(applySchedulers())
}
