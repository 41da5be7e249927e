/*
 * Resets the PIN of the card given by cardId, sending the PIN request fixed at construction, then
 * saves the customer info returned by the server to disk.
 */
package app.customer.builder

import api.repository.CustomerApiRepositoryV2
import app.mapper.CustomerInfoMapper
import app.storage.CustomerInfoRepository
import com.torrevik.data.api.bodies.requests.SetCardPinRequest
import com.torrevik.data.models.preferences.customer.CustomerInfo

class ResetCardPinBuilderV2(
    private val customerApiRepositoryV2: CustomerApiRepositoryV2,
    private val customerDiskRepositoryV2: CustomerInfoRepository,
    private val customerInfoMapper: CustomerInfoMapper,
    private val cardId: Long,
    private val cardPinRequest: SetCardPinRequest,
) {

    /**
     * cardId and the request are passed positionally, cardId first; a failed call skips the disk
     * save.
     */
    suspend fun api(): CustomerInfo =
        customerApiRepositoryV2.resetCardPin(cardId, cardPinRequest).also { customerInfo ->
            customerDiskRepositoryV2.saveCustomerInfo(customerInfoMapper.toEntity(customerInfo))
        }
}
