/*
 * Submits the customer's answers through verifySavingsAccount, then saves the returned customer
 * info and emits it in Optional. apiObservable chains the server call, the save and the mapping;
 * the emitted value is rebuilt by toBo from the entity the save yields, not taken straight from
 * the server object. diskFlowable is empty, so nothing is read from disk.
 */
package customer.workflows

import app.banks.entity.CustomerInfoEntity
import app.common.Optional
import app.common.rx.ApiDiskSource
import app.data.repository2.CustomerInfoRepository
import app.mapper.CustomerInfoMapper
import app.repository.CustomerApiClient
import com.torrevik.data.models.CustomerQuestions
import com.torrevik.data.models.preferences.customer.CustomerInfo
import io.reactivex.Flowable

class CustomerQuestionsUseCase(
    private val customerApiRepository: CustomerApiClient,
    private val customerDiskRepository: CustomerInfoRepository,
    private val customerInfoMapper: CustomerInfoMapper,
    private val customerQuestions: CustomerQuestions
) : ApiDiskSource<Any, CustomerInfo>() {

    /**
     * customerQuestions is sent exactly as it was passed in; no checks happen here.
     */
    override fun apiObservable() = customerApiRepository.verifySavingsAccount(customerQuestions)
        .switchMap(::saveCustomerInfo)
        .map(::toOptionalInfo)

    override fun diskFlowable(): Flowable<Any> = Flowable.empty()

    private fun saveCustomerInfo(customerInfo: CustomerInfo) =
        customerDiskRepository.saveCustomerInfo(customerInfoMapper.toEntity(customerInfo)).toObservable()

    private fun toOptionalInfo(customerInfoEntity: CustomerInfoEntity) =
        Optional.factory.of(customerInfoMapper.toBo(customerInfoEntity))
}
