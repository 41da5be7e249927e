/*
 * Connects the given account as a funding source, then stores the customer info carried in the
 * server response. apiObservable saves response.customerInfo through the mapper and the disk
 * repository, and emits the full ConnectFundingResponse wrapped in Optional. No disk read is
 * offered.
 */
package customer.workflows

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.data.repository2.CustomerInfoRepository
import app.mapper.CustomerInfoMapper
import app.repository.CustomerApiClient
import com.torrevik.data.api.bodies.responses.ConnectFundingResponse
import com.torrevik.data.models.Id
import io.reactivex.Flowable

/**
 * A use case to Connect Funding.
 * */
class ConnectFundingUseCase(
    private val customerApiRepository: CustomerApiClient,
    private val customerDiskRepository: CustomerInfoRepository,
    private val customerInfoMapper: CustomerInfoMapper,
    private val accountId: Id.AccountId
) : ApiDiskSource<Any, ConnectFundingResponse>() {

    /**
     * The whole response passes on unchanged, not only its customer info, once that is saved.
     */
    override fun apiObservable() = customerApiRepository.connectFundingAccount(accountId)
        .switchMap(::saveConnectFunding)
        .map(::toOptional)

    override fun diskFlowable(): Flowable<Any> = Flowable.empty()

    /**
     * map { response } discards the result of the save, so the save only decides when the response
     * goes on; an error from the save stops that emission.
     */
    private fun saveConnectFunding(response: ConnectFundingResponse) =
        customerDiskRepository.saveCustomerInfo(customerInfoMapper.toEntity(response.customerInfo)).map { response }.toObservable()

    private fun toOptional(response: ConnectFundingResponse) = Optional.factory.of(response)
}
