/*
 * Starts linking a bank account by asking the server for a penny deposit to the given routing and
 * account numbers. The returned customer info is then saved and emitted in Optional, rebuilt from
 * the saved entity. diskFlowable completes with no items.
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

/**
 * Initiate Link Bank Account.
 * */
class LinkBankAccountUseCase(
    private val customerApiRepository: CustomerApiClient,
    private val customerDiskRepository: CustomerInfoRepository,
    private val customerInfoMapper: CustomerInfoMapper,
    private val accountNumber: String,
    private val routingNumber: String
) : ApiDiskSource<Any, CustomerInfo>() {

    /**
     * The client takes the routing number first, the reverse of the constructor order; both are
     * Strings, so swapping them would still compile.
     */
    override fun apiObservable() = customerApiRepository.initiatePennyDeposit(routingNumber, accountNumber)
        .switchMap(::saveCustomerInfo)
        .map(::toOptionalInfo)

    override fun diskFlowable(): Flowable<Any> = Flowable.empty()

    private fun saveCustomerInfo(customerInfo: CustomerInfo) =
        customerDiskRepository.saveCustomerInfo(customerInfoMapper.toEntity(customerInfo)).toObservable()

    private fun toOptionalInfo(customerInfoEntity: CustomerInfoEntity) =
        Optional.factory.of(customerInfoMapper.toBo(customerInfoEntity))

}
