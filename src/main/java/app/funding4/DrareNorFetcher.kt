/*
 * Supplies a DrareNor to the ApiDiskSource base from two sources. The API path fetches it, maps it
 * to an entity, writes it to disk and emits what the save returned as a business object. The disk
 * path streams the stored value instead.
 */
package app.funding4

import app.repository.DrareNorRepository as RecurringFundingRepository
import com.torrevik.data.models.DrareNor
import app.common.rx.ApiDiskSource
import app.data.repository2.DrareNorRepository as RecurringRepository
import app.banks.entity.DrareNorEntity
import io.reactivex.Flowable
import io.reactivex.Observable
import app.mapper.DrareNorMapper
import app.common.Optional

class DrareNorFetcher constructor(private val drareNorApiRepository: RecurringFundingRepository,
                                          private val drareNorDiskRepository: RecurringRepository,
                                          private val drareNorMapper: DrareNorMapper) : ApiDiskSource<Optional<DrareNor>, DrareNor>() {


    override fun apiObservable(): Observable<Optional<DrareNor>> {
        return drareNorApiRepository.getDrareNor()
                .map<DrareNorEntity>({ drareNorMapper.toEntity(it) })
                .switchMap { drareNorDiskRepository.saveDrareNor(it).toObservable() }
                .map { Optional.of(drareNorMapper.toBo(it)) }
    }

    override fun diskFlowable(): Flowable<Optional<DrareNor>> {
        // A missing stored funding becomes an empty Optional
        return drareNorDiskRepository.getRecurringFundings()
                .map { it.orNull?.let { value -> Optional.of(drareNorMapper.toBo(value)) } ?: Optional.empty() }
    }

}
