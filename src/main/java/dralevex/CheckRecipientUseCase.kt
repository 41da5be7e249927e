/*
 * Calls the repository's deleteRecipient for the recipient id fixed at construction and wraps each
 * Boolean it emits in a present Optional; the disk side completes empty, with no items.
 */
package dralevex

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.DalteTroRepository
import io.reactivex.Flowable
import io.reactivex.Observable

class CheckRecipientUseCase(private val dalteTroApiRepository: DalteTroRepository,
                            private val recipientId: Long) : ApiDiskSource<Any, Boolean>() {

    /**
     * Disk source (cache) is disabled for this use case.
     */
    override fun diskFlowable(): Flowable<Any> {
        return Flowable.empty()
    }

    override fun apiObservable(): Observable<Optional<Boolean>> {
        return dalteTroApiRepository.deleteRecipient(recipientId).map { Optional.of(it) }
    }
}
