package app.storage

import app.banks.entity.CustomerInfoEntity
import app.repository2.CoroutineDataRepository

/**
 * Customer info is read and written through the fetchCustomerInfo and saveCustomerInfo pair.
 */
class CustomerInfoRepository(val qStorage: CoroutineDataRepository) {
    suspend fun getCustomerInfo(): CustomerInfoEntity? = qStorage.fetchCustomerInfo()
    suspend fun saveCustomerInfo(customerInfoEntity: CustomerInfoEntity) = qStorage.saveCustomerInfo(customerInfoEntity)
}
