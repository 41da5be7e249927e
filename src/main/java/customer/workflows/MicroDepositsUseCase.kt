/*
 * Verifies the two micro deposit amounts with the server, saves the customer info it returns, and
 * emits that info in Optional, rebuilt from the saved entity. diskFlowable is empty, so only the
 * server path produces a value.
 */
package customer.workflows

import app.banks.entity.CustomerInfoEntity
import app.common.Optional
import app.common.rx.ApiDiskSource
import app.data.repository2.CustomerInfoRepository
import app.mapper.CustomerInfoMapper
import app.repository.CustomerApiClient
import com.torrevik.data.models.Cents
import com.torrevik.data.models.preferences.customer.CustomerInfo
import io.reactivex.Flowable

/**
 * A use case to verify micro deposits with given two Cent amounts.
 * */
class MicroDepositsUseCase(
    private val customerApiRepository: CustomerApiClient,
    private val customerDiskRepository: CustomerInfoRepository,
    private val customerInfoMapper: CustomerInfoMapper,
    private val amount1: Cents,
    private val amount2: Cents
) : ApiDiskSource<Any, CustomerInfo>() {

    /**
     * amount1 and amount2 go to verifyPennyDeposit in that order; switchMap disposes an unfinished
     * save if the server emits again.
     */
    override fun apiObservable() = customerApiRepository.verifyPennyDeposit(amount1, amount2)
        .switchMap(::saveCustomerInfo)
        .map(::toOptionalInfo)

    override fun diskFlowable(): Flowable<Any> = Flowable.empty()

    private fun saveCustomerInfo(customerInfo: CustomerInfo) =
        customerDiskRepository.saveCustomerInfo(customerInfoMapper.toEntity(customerInfo)).toObservable()

    private fun toOptionalInfo(customerInfoEntity: CustomerInfoEntity) =
        Optional.factory.of(customerInfoMapper.toBo(customerInfoEntity))
}
