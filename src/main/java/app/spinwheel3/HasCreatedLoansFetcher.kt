/*
 * Asks the Spinwheel repository whether loans have been created and emits the whole
 * HasCreatedLoansResponse, wrapped in Optional, through ApiDiskSource.
 */
package app.spinwheel3

import com.torrevik.data.api.bodies.responses.HasCreatedLoansResponse
import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.SpinwheelRepository
import io.reactivex.Flowable
import io.reactivex.Observable

class HasCreatedLoansFetcher(
        private val spinwheelApiRepository: SpinwheelRepository
) : ApiDiskSource<Any?, HasCreatedLoansResponse>() {
    private fun toOptional(hasCreatedLoansResponse: HasCreatedLoansResponse): Optional<HasCreatedLoansResponse> =
            Optional.of(hasCreatedLoansResponse)

    /**
     * Flowable.empty completes without emitting items, so this fetcher offers no stored value and
     * relies only on the API call.
     */
    override fun diskFlowable(): Flowable<Any?> =
            Flowable.empty()

    override fun apiObservable(): Observable<Optional<HasCreatedLoansResponse>> =
            spinwheelApiRepository.hasCreatedLoans().map { hasCreatedLoansResponse: HasCreatedLoansResponse ->
                toOptional(hasCreatedLoansResponse)
            }
}
