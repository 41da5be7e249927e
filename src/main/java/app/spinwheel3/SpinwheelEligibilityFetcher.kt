/*
 * Emits, wrapped in Optional, the Boolean returned by the repository's markCreated call. The disk
 * source is empty, so no stored value is offered.
 */
package app.spinwheel3

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.SpinwheelRepository
import io.reactivex.Flowable
import io.reactivex.Observable

class SpinwheelEligibilityFetcher(
        private val spinwheelApiRepository: SpinwheelRepository
) : ApiDiskSource<Any?, Boolean>() {
    private fun toOptional(isEligible: Boolean): Optional<Boolean> =
            Optional.of(isEligible)

    override fun diskFlowable(): Flowable<Any?> =
            Flowable.empty()

    /**
     * Each Boolean the repository emits becomes one Optional, whether it is true or false.
     */
    override fun apiObservable(): Observable<Optional<Boolean>> =
            spinwheelApiRepository.markCreated().map { aBoolean: Boolean ->
                toOptional(aBoolean)
            }
}
