/*
 * Fetches the upcoming deposits for one fixed account and returns only the deposits field of the
 * repository response, typed as a non-null UpcomingForAccount.
 */
package app.upcoming

import com.torrevik.data.models.Id
import com.torrevik.data.models.UpcomingForAccount
import api.repository.UpcomingDepositApiRepositoryV2

class GetUpcomingAccountDepositsV2(
        private val upcomingDepositsApiRepository: UpcomingDepositApiRepositoryV2,
        private val accountId: Id.AccountId
) {

    suspend fun api() : UpcomingForAccount {
        return upcomingDepositsApiRepository.getAccountDeposits(accountId).deposits
    }
}
