/*
 * Sends an address of the given type to the server for validation and emits the response wrapped
 * in Optional. Nothing is stored, and diskFlowable completes without items, so the server response
 * is the only value this use case produces.
 */
package customer.workflows

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.CustomerApiClient
import com.torrevik.data.api.bodies.responses.CustomerAddressValidationResponse
import com.torrevik.data.models.Address
import com.torrevik.data.models.CustomerAddressType
import io.reactivex.Flowable

/**
 * Validate given address.
 * */
class CustomerAddressValidationUseCase(
    private val customerApiRepository: CustomerApiClient,
    private val type: CustomerAddressType,
    private val customerAddress: Address
) : ApiDiskSource<Any, CustomerAddressValidationResponse>() {

    override fun apiObservable() = customerApiRepository.validateAddress(type, customerAddress)
        .map(::toOptional)

    override fun diskFlowable(): Flowable<Any> = Flowable.empty()

    private fun toOptional(response: CustomerAddressValidationResponse) = Optional.factory.of(response)
}
