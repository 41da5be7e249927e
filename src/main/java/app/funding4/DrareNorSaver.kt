/*
 * Sends the DrareNor given at construction to the API as an update. It stores the returned value
 * on disk and emits that stored copy as a business object in Optional. The disk stream completes
 * empty, so only the API path yields data.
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

class DrareNorSaver constructor(private val drareNorApiRepository: RecurringFundingRepository,
                                        private val drareNorDiskRepository: RecurringRepository,
                                        private val drareNorMapper: DrareNorMapper,
                                        private val drareNor: DrareNor) : ApiDiskSource<Any, DrareNor>() {

    override fun apiObservable(): Observable<Optional<DrareNor>> {
        // The server's reply, not the local drareNor, is what gets saved, so any changes the
        // server made reach the disk copy.
        return drareNorApiRepository.updateDrareNor(drareNor)
                .map<DrareNorEntity>({ drareNorMapper.toEntity(it) })
                .switchMap { drareNorDiskRepository.saveDrareNor(it).toObservable() }
                .map { Optional.of(drareNorMapper.toBo(it)) }
    }

    override fun diskFlowable(): Flowable<Any> = Flowable.empty()

}
