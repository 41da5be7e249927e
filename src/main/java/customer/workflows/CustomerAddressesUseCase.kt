/*
 * Loads the customer's addresses from the server and emits each response wrapped in Optional, with
 * no disk copy; diskFlowable completes at once without items.
 */
package customer.workflows

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.CustomerApiClient
import com.torrevik.data.api.bodies.responses.CustomerAddressesResponse
import io.reactivex.Flowable

class CustomerAddressesUseCase(
    private val customerApiRepository: CustomerApiClient
) : ApiDiskSource<Any, CustomerAddressesResponse>() {

    override fun apiObservable() = customerApiRepository.loadAddresses().map(::toOptional)

    override fun diskFlowable(): Flowable<Any> = Flowable.empty()

    private fun toOptional(response: CustomerAddressesResponse) = Optional.factory.of(response)
}
