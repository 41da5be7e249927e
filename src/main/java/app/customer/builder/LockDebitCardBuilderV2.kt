/*
 * Locks one debit card, chosen by the cardId given at construction, through the API and caches the
 * updated customer info the server returns.
 */
package app.customer.builder

import api.repository.CustomerApiRepositoryV2
import app.mapper.CustomerInfoMapper
import app.storage.CustomerInfoRepository
import com.torrevik.data.models.preferences.customer.CustomerInfo

class LockDebitCardBuilderV2(
    private val customerApiRepositoryV2: CustomerApiRepositoryV2,
    private val customerDiskRepositoryV2: CustomerInfoRepository,
    private val customerInfoMapper: CustomerInfoMapper,
    private val cardId: Long,
) {

    /**
     * The returned info is saved before being handed back, so the disk copy reflects the lock once
     * this returns.
     */
    suspend fun api(): CustomerInfo =
        customerApiRepositoryV2.lockDebitCard(cardId = cardId).also { customerInfo ->
            customerDiskRepositoryV2.saveCustomerInfo(customerInfoMapper.toEntity(customerInfo))
        }
}
