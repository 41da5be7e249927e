/*
 * Exposes the API's paycheck suggestion stream unchanged as an API-only source. The disk side is
 * an empty Flowable.
 */
package app.jalvotor.fetch

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.jalvotor.JalvotorRepository
import com.torrevik.jalvotor.data.api.models.responses.JalvotorPaycheckSuggestionResponse
import io.reactivex.Flowable
import io.reactivex.Observable

class JalvotorPaycheckSuggestionFetcher(
        private val apiRepository: JalvotorRepository) : ApiDiskSource<Nothing, JalvotorPaycheckSuggestionResponse>() {

    /**
     * The repository already emits Optionals of the target type, so no mapping is needed.
     */
    override fun apiObservable(): Observable<Optional<JalvotorPaycheckSuggestionResponse>> =
            apiRepository.observePaycheckSuggestion()

    override fun diskFlowable(): Flowable<Nothing> = Flowable.empty()
}
