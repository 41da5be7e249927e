/*
 * Calls createSpendingAccount on the server, saves the customer info it returns, and emits an
 * Optional built from the saved entity. The info is mapped to an entity for the save and back
 * again with toBo, so the emitted value holds only what that round trip through the mapper keeps.
 */
package customer.workflows

import app.banks.entity.CustomerInfoEntity
import app.common.Optional
import app.common.rx.ApiDiskSource
import app.data.repository2.CustomerInfoRepository
import app.mapper.CustomerInfoMapper
import app.repository.CustomerApiClient
import com.torrevik.data.models.preferences.customer.CustomerInfo
import io.reactivex.Flowable

class CustomerInfoUseCase(
    private val customerApiRepository: CustomerApiClient,
    private val customerDiskRepository: CustomerInfoRepository,
    private val customerInfoMapper: CustomerInfoMapper
) : ApiDiskSource<Any, CustomerInfo>() {

    override fun apiObservable() = customerApiRepository.createSpendingAccount()
        .switchMap(::saveCustomerInfo)
        .map(::toOptionalInfo)

    override fun diskFlowable(): Flowable<Any> = Flowable.empty()

    private fun saveCustomerInfo(customerInfo: CustomerInfo) =
        customerDiskRepository.saveCustomerInfo(customerInfoMapper.toEntity(customerInfo)).toObservable()

    private fun toOptionalInfo(customerInfoEntity: CustomerInfoEntity) =
        Optional.factory.of(customerInfoMapper.toBo(customerInfoEntity))
}
