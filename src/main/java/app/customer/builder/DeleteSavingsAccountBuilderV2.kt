/*
 * Deletes the savings account through the API and stores the customer info the server returns,
 * mapped to its disk entity, as the new local copy.
 */
package app.customer.builder

import api.repository.CustomerApiRepositoryV2
import app.mapper.CustomerInfoMapper
import app.storage.CustomerInfoRepository
import com.torrevik.data.models.preferences.customer.CustomerInfo

class DeleteSavingsAccountBuilderV2(
    private val customerApiRepositoryV2: CustomerApiRepositoryV2,
    private val customerDiskRepositoryV2: CustomerInfoRepository,
    private val customerInfoMapper: CustomerInfoMapper,
) {

    /**
     * Returns the API result itself, not the saved entity; a failed call skips the save.
     */
    suspend fun api(): CustomerInfo =
        customerApiRepositoryV2.deleteSavingsAccount().also { customerInfo ->
            customerDiskRepositoryV2.saveCustomerInfo(customerInfoMapper.toEntity(customerInfo))
        }
}
