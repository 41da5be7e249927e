/*
 * Wraps the membership service calls so each one runs inside the inherited safeApiCall and sends
 * the inherited authorization value, returning the service's response type as is. Only the
 * memberships list call also passes a cache key, the MEMBERSHIP entry of CacheManager.CacheKey.
 */
package api.repository

import app.httpcache.CacheManager
import app.network.ConnectivityManager2
import com.google.gson.Gson
import com.torrevik.data.api.bodies.requests.MembershipRequest
import com.torrevik.data.api.bodies.responses.AvailableMembershipsResponse
import com.torrevik.data.api.bodies.responses.MembershipFeatures
import com.torrevik.data.api.bodies.responses.MembershipsResponse
import com.torrevik.data.api.services.v2.MembershipServiceV2
import data.session.BaseApiRepository
import data.session.TokenManager
import kotlinx.coroutines.CoroutineDispatcher

class MembershipApiRepositoryV2(
    gson: Gson,
    tokenManager: TokenManager,
    connectivityManager: ConnectivityManager2,
    dispatcher: CoroutineDispatcher,
    private val service: MembershipServiceV2
) : BaseApiRepository(gson, tokenManager, connectivityManager, dispatcher) {

    suspend fun getMembershipFeatures(): MembershipFeatures = safeApiCall {
        service.getMembershipFeatures(authorization)
    }

    suspend fun getAvailableMemberships(): AvailableMembershipsResponse = safeApiCall {
        service.getAvailableMemberships(authorization)
    }

    suspend fun getMemberships(): MembershipsResponse = safeApiCall {
        service.getMemberships(authorization, CacheManager.CacheKey.MEMBERSHIP.key)
    }

    /**
     * Selection goes to the service's setMembership endpoint and returns a MembershipsResponse,
     * the same type that getMemberships returns.
     */
    suspend fun selectMembership(request: MembershipRequest): MembershipsResponse = safeApiCall {
        service.setMembership(authorization, request)
    }

    /**
     * The service result is not returned, so this function gives Unit to its callers.
     */
    suspend fun retryLastFailedPayment() {
        safeApiCall {
            service.retryLastFailedPayment(authorization)
        }
    }
}
