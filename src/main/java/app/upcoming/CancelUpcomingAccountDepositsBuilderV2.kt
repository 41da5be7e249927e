/*
 * Cancels the scheduled deposits of one fixed account through the repository. Nothing is returned,
 * and thrown errors reach the caller.
 */
package app.upcoming

import com.torrevik.data.models.Id
import api.repository.UpcomingDepositApiRepositoryV2

class CancelUpcomingAccountDepositsBuilderV2(
        private val upcomingDepositsApiRepository: UpcomingDepositApiRepositoryV2,
        private val accountId: Id.AccountId
) {

    suspend fun api() {
        upcomingDepositsApiRepository.cancelScheduledAccountDeposits(accountId)
    }
}
