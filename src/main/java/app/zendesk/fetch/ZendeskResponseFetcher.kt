/*
 * Fetches the user identifier from the repository and wraps each response in Optional.of. The disk
 * type is Any and its stream is empty, so only API results are emitted.
 */
package app.zendesk.fetch

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.ZendeskRepository
import com.torrevik.data.api.bodies.responses.ZendeskResponse
import io.reactivex.Flowable
import io.reactivex.Observable

class ZendeskResponseFetcher(
    private val zendeskApiRepository: ZendeskRepository,
) : ApiDiskSource<Any, ZendeskResponse>() {

    override fun apiObservable(): Observable<Optional<ZendeskResponse>> =
        zendeskApiRepository.getUserIdentifier().map { Optional.of(it) }

    override fun diskFlowable(): Flowable<Any> = Flowable.empty()
}
