/*
 * Reads customer info either fresh from the API, caching it on disk as a side effect, or from that
 * disk cache alone with no network call.
 */
package app.customer.builder

import api.repository.CustomerApiRepositoryV2
import app.mapper.CustomerInfoMapper
import app.storage.CustomerInfoRepository
import com.torrevik.data.models.preferences.customer.CustomerInfo

class GetCustomerBuilderV2(
    private val customerApiRepositoryV2: CustomerApiRepositoryV2,
    private val customerDiskRepositoryV2: CustomerInfoRepository,
    private val mapper: CustomerInfoMapper,
) {

    /**
     * Each API read overwrites the cached entity, so later getCustomerFromDisk calls see this
     * result.
     */
    suspend fun getCustomerFromApi(): CustomerInfo =
        customerApiRepositoryV2.get().also { customerInfo ->
            customerDiskRepositoryV2.saveCustomerInfo(mapper.toEntity(customerInfo))
        }

    /**
     * Yields null when nothing is stored yet; otherwise maps the stored entity back to the
     * business object.
     */
    suspend fun getCustomerFromDisk(): CustomerInfo? =
        customerDiskRepositoryV2.getCustomerInfo()?.let { customerInfoEntity ->
            mapper.toBo(customerInfoEntity)
        }
}
