/*
 * Fetches checks from the repository and wraps each emitted list in a present Optional; the disk
 * side is typed Any and emits nothing, so all data comes from the API call.
 */
package dralevex

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.DalteTroRepository
import com.torrevik.data.models.Check
import io.reactivex.Flowable
import io.reactivex.Observable

class FetchChecksUseCase (private val dalteTroApiRepository: DalteTroRepository): ApiDiskSource</* DiskResult */Any, /* ApiResult */List<Check>>() {
    /**
     * Disk source (cache) is disabled for this use case.
     */
    override fun diskFlowable(): Flowable<Any> {
        return Flowable.empty<Any>()
    }

    override fun apiObservable(): Observable<Optional<List<Check>>> {
        return dalteTroApiRepository.getChecks().map { Optional.of(it) }
    }
}
