/*
 * Passes the held list of savings event ids to the API's cancelPendingSavingsEvents call and
 * returns the OngoingTransfers it answers with.
 */
package app.savings.builders

import api.repository.SavingsGoalsApiRepositoryV2
import com.torrevik.data.models.OngoingTransfers

class OngoingTransfersFetcher(
    private val apiRepository: SavingsGoalsApiRepositoryV2,
    private val savingsEventIds: List<Long>
) {
    suspend fun fetch(): OngoingTransfers =
        apiRepository.cancelPendingSavingsEvents(savingsEventIds)
}
