/*
 * Forwards saving and observing of the DrareNor entity to storage, subscribing both streams on
 * subscribeOn2.
 */
package app.data.repository2

import app.banks.entity.DrareNorEntity
import app.common.Optional
import app.repository2.RxDataRepository
import io.reactivex.Flowable
import io.reactivex.Single

class DrareNorRepository(qStorage: RxDataRepository) : BaseRepository(qStorage) {

    fun saveDrareNor(drareNor: DrareNorEntity): Single<DrareNorEntity> {
        return storage.saveDrareNor(drareNor).subscribeOn(subscribeOn2)
    }

    /**
     * Returns storage's DrareNor observation as an Optional of one entity, not as a list.
     */
    fun getRecurringFundings(): Flowable<Optional<DrareNorEntity>> {
        return storage.observeDrareNor().subscribeOn(subscribeOn2)
    }
}
