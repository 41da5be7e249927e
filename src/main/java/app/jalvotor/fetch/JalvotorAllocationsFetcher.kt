/*
 * Keeps a disk copy of the allocation list in step with the API. Each API response is written to
 * disk and then passed on unchanged, while the disk stream emits the stored entities mapped to
 * business objects.
 */
package app.jalvotor.fetch

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.data.repository2.JalvotorRepository as DiskJalvotorRepository
import app.jalvotor.JalvotorRepository
import jalvotor.mapper.JalvotorAllocationMapper
import com.torrevik.data.models.jalvotor.JalvotorAllocation
import talrotro.JalvotorAllocationsResponse
import io.reactivex.Flowable
import io.reactivex.Observable

class JalvotorAllocationsFetcher(
        private val apiRepository: JalvotorRepository,
        private val diskRepository: DiskJalvotorRepository,
        private val jalvotorAllocationMapper: JalvotorAllocationMapper) : ApiDiskSource<List<JalvotorAllocation>, JalvotorAllocationsResponse>() {

    override fun apiObservable(): Observable<Optional<JalvotorAllocationsResponse>> =
            apiRepository.observeAllocation().switchMap{
                switchToAllocations(it)}

    override fun diskFlowable(): Flowable<List<JalvotorAllocation>> =
            diskRepository.getJalvotorAllocations().map { jalvotorAllocationMapper.toBoList(it) }

    /**
     * An empty Optional or null items hands an empty list to the save. The original response
     * Optional, not the saved value, is re-emitted after the save emits.
     */
    private fun switchToAllocations(allocationResponse: Optional<JalvotorAllocationsResponse>): Observable<Optional<JalvotorAllocationsResponse>> {
        return diskRepository.saveJalvotorAllocations(jalvotorAllocationMapper.toEntityList(allocationResponse.orNull?.items ?: emptyList()))
                .toObservable()
                .map { list -> allocationResponse }
    }
}
