/*
 * Activates one card on the server and stores the customer info the server sends back.
 * apiObservable sends cardId with the request body, hands each returned CustomerInfo to the disk
 * repository through saveCustomerInfo, and emits an Optional rebuilt by toBo from the saved
 * entity. Nothing is read from disk; diskFlowable completes at once without items.
 */
package customer.workflows

import app.banks.entity.CustomerInfoEntity
import app.common.Optional
import app.common.rx.ApiDiskSource
import app.data.repository2.CustomerInfoRepository
import app.mapper.CustomerInfoMapper
import app.repository.CustomerApiClient
import com.torrevik.data.api.bodies.requests.ActivateCardRequest
import com.torrevik.data.models.preferences.customer.CustomerInfo
import io.reactivex.Flowable

/**
 * A class to Activate Card.
 * */
class ActivateCardUseCase(
    private val customerApiRepository: CustomerApiClient,
    private val customerDiskRepository: CustomerInfoRepository,
    private val customerInfoMapper: CustomerInfoMapper,
    private val activateCardRequest: ActivateCardRequest,
    private val cardId: Long
) : ApiDiskSource<Any, CustomerInfo>() {

    /**
     * switchMap disposes an unfinished save if the server emits again before that save completes,
     * so only the latest info is carried on.
     */
    override fun apiObservable() = customerApiRepository.activateCard(cardId, activateCardRequest)
        .switchMap(::saveCustomerInfo)
        .map(::toOptionalInfo)

    override fun diskFlowable(): Flowable<Any> = Flowable.empty()

    private fun saveCustomerInfo(customerInfo: CustomerInfo) =
        customerDiskRepository.saveCustomerInfo(customerInfoMapper.toEntity(customerInfo)).toObservable()

    private fun toOptionalInfo(customerInfoEntity: CustomerInfoEntity) =
        Optional.factory.of(customerInfoMapper.toBo(customerInfoEntity))
}
