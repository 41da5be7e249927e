/*
 * Fetches one shared-account transaction detail through the v2 user group service, inside
 * safeApiCall and with the authorization value attached.
 */
package api.repository

import app.network.ConnectivityManager2
import com.google.gson.Gson
import com.torrevik.data.api.bodies.responses.UserGroupTransactionDetailResponse
import com.torrevik.data.api.services.v2.UserGroupServiceV2
import com.torrevik.data.models.Id
import data.session.BaseApiRepository
import data.session.TokenManager
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The shared dependencies go to BaseApiRepository, and only userGroupService is kept here.
 */
class UserGroupAccountApiRepositoryV2(
        gson: Gson,
        tokenManager: TokenManager,
        connectivityManager: ConnectivityManager2,
        dispatcher: CoroutineDispatcher,
        private val userGroupService: UserGroupServiceV2
): BaseApiRepository(gson, tokenManager, connectivityManager, dispatcher) {

    suspend fun getTransactionDetails(
            id: Id.SharedAccountId,
            detailId: Long
    ): UserGroupTransactionDetailResponse = safeApiCall {
        // Both the shared account id's value and detailId go into the request, and the response is
        // returned unchanged.
        userGroupService.getUserGroupTransactionDetails(authorization, id.value, detailId)
    }
}
