/*
 * Stores the recipient given at construction through the repository's storeRecipient and emits
 * each Recipient it returns, wrapped in a present Optional; the disk side emits nothing.
 */
package dralevex

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.DalteTroRepository
import com.torrevik.data.models.Recipient
import io.reactivex.Flowable
import io.reactivex.Observable

class FetchRecipientUseCase(private val dalteTroApiRepository: DalteTroRepository,
                            private val recipient: Recipient) : ApiDiskSource<Any, Recipient>() {

    /**
     * Disk source (cache) is disabled for this use case.
     */
    override fun diskFlowable(): Flowable<Any> {
        return Flowable.empty()
    }

    override fun apiObservable(): Observable<Optional<Recipient>> {
        // Subscribers receive the Recipient emitted by the repository, not the one held in the
        // field.
        return dalteTroApiRepository.storeRecipient(recipient).map { Optional.of(it) }
    }
}
