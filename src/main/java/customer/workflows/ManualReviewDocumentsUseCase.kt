/*
 * Loads the manual review status and emits only its customerDocuments, wrapped in Optional; the
 * rest of the response is dropped. Nothing is cached, and diskFlowable completes without items.
 */
package customer.workflows

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.CustomerApiClient
import com.torrevik.data.api.bodies.responses.ManualReviewStatusResponse
import com.torrevik.data.models.preferences.customer.CustomerDocuments
import io.reactivex.Flowable

class ManualReviewDocumentsUseCase(
    private val customerApiRepository: CustomerApiClient
) : ApiDiskSource<Optional<CustomerDocuments>, CustomerDocuments>() {

    override fun apiObservable() = customerApiRepository.loadManualReviewStatus()
        .map(::toOptional)

    override fun diskFlowable() = Flowable.empty<Optional<CustomerDocuments>>()

    private fun toOptional(response: ManualReviewStatusResponse) =
        Optional.factory.of(response.customerDocuments)
}
