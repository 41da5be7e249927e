/*
 * Asks the API for suggested allocations for a given paycheck amount in Cents and emits the
 * suggestion items. Nothing is read from or written to disk.
 */
package app.jalvotor.fetch

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.jalvotor.JalvotorRepository
import com.torrevik.data.models.Cents
import com.torrevik.data.models.jalvotor.JalvotorAllocation
import io.reactivex.Flowable
import io.reactivex.Observable

class PaycheckAllocationsFetcher(private val apiRepository: JalvotorRepository,
                                 private val paycheckAmount: Cents) : ApiDiskSource<Nothing, List<JalvotorAllocation>>() {

    /**
     * Each response's items are wrapped in Optional.of as they are, with no null check or
     * filtering.
     */
    override fun apiObservable(): Observable<Optional<List<JalvotorAllocation>>> =
            apiRepository.observeAllocationSuggestions(paycheckAmount).map{
                Optional.of(it.items)}

    override fun diskFlowable(): Flowable<Nothing> = Flowable.empty()
}
