/*
 * Fetches a Spinwheel token response from the repository and emits it, wrapped in Optional,
 * through ApiDiskSource, with no disk copy.
 */
package app.spinwheel3

import com.torrevik.data.api.bodies.responses.SpinwheelTokenResponse
import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.SpinwheelRepository
import io.reactivex.Flowable
import io.reactivex.Observable

class SpinwheelTokenFetcher(
        private val spinwheelApiRepository: SpinwheelRepository
) : ApiDiskSource<Any?, SpinwheelTokenResponse>() {
    private fun toOptional(spinwheelTokenResponse: SpinwheelTokenResponse): Optional<SpinwheelTokenResponse> =
            Optional.of(spinwheelTokenResponse)

    override fun diskFlowable(): Flowable<Any?> =
            Flowable.empty()

    /**
     * Each emitted response is wrapped as it is, without its fields being read. Errors from
     * getSpinwheelToken pass through map untouched.
     */
    override fun apiObservable(): Observable<Optional<SpinwheelTokenResponse>> =
            spinwheelApiRepository.getSpinwheelToken().map { spinwheelTokenResponse: SpinwheelTokenResponse ->
                toOptional(spinwheelTokenResponse)
            }
}
