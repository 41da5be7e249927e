/*
 * Creates a spending account through the API, then caches the customer info the server returns on
 * disk, converted to its stored form by the mapper.
 */
package app.customer.builder

import api.repository.CustomerApiRepositoryV2
import app.mapper.CustomerInfoMapper
import app.storage.CustomerInfoRepository
import com.torrevik.data.models.preferences.customer.CustomerInfo

class CreateSpendingAccountBuilderV2(
    private val customerApiRepositoryV2: CustomerApiRepositoryV2,
    private val customerDiskRepositoryV2: CustomerInfoRepository,
    private val customerInfoMapper: CustomerInfoMapper,
) {

    /**
     * The save runs only after the API call returns; if that call throws, saveCustomerInfo is
     * never reached.
     */
    suspend fun api(): CustomerInfo =
        customerApiRepositoryV2.createSpendingAccount().also { customerInfo ->
            customerDiskRepositoryV2.saveCustomerInfo(customerInfoMapper.toEntity(customerInfo))
        }
}
