package customer.workflows

import app.banks.entity.CustomerInfoEntity
import app.common.Optional
import app.common.rx.ApiDiskSource
import app.data.repository2.CustomerInfoRepository
import app.mapper.CustomerInfoMapper
import app.repository.CustomerApiClient
import com.torrevik.data.models.preferences.customer.CustomerInfo

/**
 * Reads the customer info from the disk cache and from the server.
 * */
class CustomerInfoWithCacheUseCase(
    private val customerApiRepository: CustomerApiClient,
    private val customerDiskRepository: CustomerInfoRepository,
    private val mapper: CustomerInfoMapper
) : ApiDiskSource<Optional<CustomerInfo>, CustomerInfo>() {

    /**
     * A server load overwrites the disk copy that diskFlowable reads back. The emitted value
     * comes from the saved entity.
     */
    override fun apiObservable() = customerApiRepository.loadCustomerInfo()
        .switchMap(::saveCustomerInfo)
        .map(::toOptionalInfo)

    override fun diskFlowable() = customerDiskRepository.customerInfo
        .map(::unwrapOrEmpty)

    private fun saveCustomerInfo(customerInfo: CustomerInfo) =
        customerDiskRepository.saveCustomerInfo(mapper.toEntity(customerInfo)).toObservable()

    private fun toOptionalInfo(customerInfoEntity: CustomerInfoEntity) =
        Optional.factory.of(mapper.toBo(customerInfoEntity))

    /**
     * An absent entity becomes an empty Optional rather than null. The disk stream can then still
     * emit when nothing has been stored yet.
     */
    private fun unwrapOrEmpty(optional: Optional<CustomerInfoEntity>): Optional<CustomerInfo> {
        val customerInfoEntity = optional.orNull
        val customerInfo = customerInfoEntity?.let(mapper::toBo)
        return customerInfo?.let(Optional.factory::of) ?: Optional.factory.empty()
    }
}
