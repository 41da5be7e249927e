/*
 * Adapts a transfer preview request to the ApiDiskSource shape. The API side wraps each preview
 * response in Optional and the disk side emits nothing. The request is bound at construction.
 */
package app.transfer.builders

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.TransferRepository
import com.torrevik.data.api.bodies.requests.TransferMoneyRequest
import com.torrevik.data.api.bodies.responses.TransferPreviewResponse
import io.reactivex.Flowable
import io.reactivex.Observable

class TransferPreviewBuilder(
    private val transferApiRepository: TransferRepository,
    private val transferRequest: TransferMoneyRequest
) : ApiDiskSource<Any, TransferPreviewResponse>() {

    override fun apiObservable(): Observable<Optional<TransferPreviewResponse>> =
        transferApiRepository.getTransferPreview(transferRequest).map(::toOptionalPreview)

    /**
     * An empty disk stream means previews are not read from local storage here, so only the API
     * observable produces data.
     */
    override fun diskFlowable(): Flowable<Any> = Flowable.empty()

    private fun toOptionalPreview(transferPreviewResponse: TransferPreviewResponse): Optional<TransferPreviewResponse> {
        return Optional.of(transferPreviewResponse)
    }
}
