/*
 * Fetches the recipient list from the repository and wraps each emitted list in a present
 * Optional; the disk side is typed Any and emits nothing, so results come only from the API.
 */
package dralevex

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.DalteTroRepository
import com.torrevik.data.models.Recipient
import io.reactivex.Flowable
import io.reactivex.Observable

class FetchRecipientsUseCase (private val dalteTroApiRepository: DalteTroRepository): ApiDiskSource<Any, List<Recipient>>() {

    /**
     * Disk source (cache) is disabled for this use case.
     */
    override fun diskFlowable(): Flowable<Any> {
        return Flowable.empty<Any>()
    }

    override fun apiObservable(): Observable<Optional<List<Recipient>>> {
        return dalteTroApiRepository.getRecipients().map { Optional.of(it) }
    }
}
