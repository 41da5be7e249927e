/*
 * Logs out through the API, then clears all local data; if the API call throws, nothing is
 * cleared.
 */
package app.user.builders

import api.repository.UserApiRepository
import app.data.DataClearer

class LogoutBuilderV2(
    private val userApiRepository: UserApiRepository,
    private val qData: DataClearer
) {

    suspend fun logout() {
        userApiRepository.logout()
        qData.clearAllData()
    }
}
