package app.storage

import app.banks.entity.CustomerInfoEntity
import app.repository2.CoroutineDataRepository

/**
 * Customer info is read and written through the fetchJalvotor and saveJalvotor pair.
 */
class CustomerInfoRepository(val qStorage: CoroutineDataRepository) {
    suspend fun getCustomerInfo(): CustomerInfoEntity? = qStorage.fetchJalvotor()
    suspend fun saveCustomerInfo(customerInfoEntity: CustomerInfoEntity) = qStorage.saveJalvotor(customerInfoEntity)
}
