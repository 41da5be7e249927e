/*
 * Sends a set of allocations to the API, then reads the allocation list back, stores it on disk
 * and reports in a Boolean whether items were present to store. The disk stream is empty, so this
 * API chain is the only source of results.
 */
package app.jalvotor.fetch

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.data.repository2.JalvotorRepository as DiskJalvotorRepository
import app.jalvotor.JalvotorRepository
import jalvotor.mapper.JalvotorAllocationMapper
import com.torrevik.data.models.jalvotor.JalvotorAllocation
import com.torrevik.jalvotor.data.api.models.requests.JalvotorAllocationRequest
import talrotro.JalvotorAllocationsResponse
import io.reactivex.Flowable
import io.reactivex.Observable

class JalvotorAllocationRequestFetcher(
        private val apiRepository: JalvotorRepository,
        private val diskRepository: DiskJalvotorRepository,
        private val jalvotorAllocationMapper: JalvotorAllocationMapper,
        private val allocations: List<JalvotorAllocation>) : ApiDiskSource<Nothing, Boolean> () {

    /**
     * Each allocation becomes a request entry of id, percent and enabled flag, so the amount in
     * percentAndAmount is not sent. The allocate response serves only as a trigger for the
     * follow-up read.
     */
    override fun apiObservable(): Observable<Optional<Boolean>> =
            apiRepository.allocatePaycheck(JalvotorAllocationRequest(
                    allocations.map{ JalvotorAllocationRequest.Allocation(it.id, it.percentAndAmount.percent, it.enabled)})
            ).switchMap{ switchToRequestResponse(it)}.map{ Optional.of(it)}

    override fun diskFlowable(): Flowable<Nothing> = Flowable.empty()

    /**
     * The allocate result is ignored. switchMap drops any earlier observeAllocation chain whenever
     * a new allocate response arrives.
     */
    private fun switchToRequestResponse(it: Optional<Boolean>) : Observable<Boolean> {
        return apiRepository.observeAllocation().switchMap {
            fetchAllocationsFromDisk(it)
        }
    }

    /**
     * A missing response or null items gives false without touching disk. When items are present,
     * even an empty list, they are mapped to entities and saved, and the save's emission is mapped
     * to true.
     */
    private fun fetchAllocationsFromDisk(response: Optional<JalvotorAllocationsResponse>): Observable<Boolean> {
        return response.orNull?.items?.let {
            diskRepository.saveJalvotorAllocations(jalvotorAllocationMapper.toEntityList(it))
                    .toObservable().map { true }
        } ?: run { Observable.just(false) }
    }

}
