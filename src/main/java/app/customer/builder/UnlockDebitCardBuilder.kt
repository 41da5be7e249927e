/*
 * Unlocks the debit card with the stored id through the customer API. It then maps the returned
 * customer info to an entity, saves it to disk and returns the API result.
 */
package app.customer.builder

import api.repository.CustomerApiRepositoryV2
import app.mapper.CustomerInfoMapper
import app.storage.CustomerInfoRepository
import com.torrevik.data.models.preferences.customer.CustomerInfo

class UnlockDebitCardBuilder(
    private val customerApiRepositoryV2: CustomerApiRepositoryV2,
    private val customerDiskRepositoryV2: CustomerInfoRepository,
    private val customerInfoMapper: CustomerInfoMapper,

    private val cardId: Long,
) {

    suspend fun unlock(): CustomerInfo {
        val customerInfo = customerApiRepositoryV2.unlockDebitCard(cardId)

        // Mapping and saving run before the return, so if either fails, the caller gets the error
        // instead of a result.
        customerInfoMapper.toEntity(
            bo = customerInfo
        ).apply {
            customerDiskRepositoryV2.saveCustomerInfo(this)
        }

        return customerInfo
    }
}
