package app.snooze

import app.data.repository2.CustomerInfoRepository
import app.mapper.CustomerInfoMapper
import app.repository.SnoozeApiClient
import com.torrevik.data.models.Id

/**
 * Builds the snooze sources of one account: enabling and disabling snooze both save the customer
 * info that the call returns.
 */
class SnoozeRepository(
    private val snoozeApiRepository: SnoozeApiClient,
    private val customerInfoDiskRepository: CustomerInfoRepository,
    private val customerInfoMapper: CustomerInfoMapper,
) {
    fun enableSnooze(accountId: Id.AccountId) =
        SnoozeCustomerInfoCacheSource(snoozeApiRepository, customerInfoDiskRepository, customerInfoMapper, accountId)

    fun disableSnooze(accountId: Id.AccountId) =
        SnoozeCustomerInfoSource(snoozeApiRepository, customerInfoDiskRepository, customerInfoMapper, accountId)
}
