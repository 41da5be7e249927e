/*
 * Sets the PIN of the card identified by cardId using the stored request body, and persists the
 * customer info the API returns as the local cached copy.
 */
package app.customer.builder

import api.repository.CustomerApiRepositoryV2
import app.mapper.CustomerInfoMapper
import app.storage.CustomerInfoRepository
import com.torrevik.data.api.bodies.requests.SetCardPinRequest
import com.torrevik.data.models.preferences.customer.CustomerInfo

class SetCardPinBuilderV2(
    private val customerApiRepositoryV2: CustomerApiRepositoryV2,
    private val customerDiskRepositoryV2: CustomerInfoRepository,
    private val customerInfoMapper: CustomerInfoMapper,
    private val cardId: Long,
    private val cardPinRequest: SetCardPinRequest,
) {

    /**
     * Calls setCardPin rather than resetCardPin; the save happens inside also, so the caller still
     * receives the API's own object.
     */
    suspend fun api(): CustomerInfo =
        customerApiRepositoryV2.setCardPin(cardId, cardPinRequest).also { customerInfo ->
            customerDiskRepositoryV2.saveCustomerInfo(customerInfoMapper.toEntity(customerInfo))
        }
}
