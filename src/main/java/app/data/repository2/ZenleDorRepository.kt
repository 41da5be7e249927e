/*
 * Wraps ZenleDor storage calls on subscribeOn2. These are single and list saves, observation by
 * Long id or as the whole bellaTia list, and an update that writes a ZenleDor together with a list
 * of ZenleDor2Goal entities.
 */
package app.data.repository2

import app.banks.entity.ZenleDor2GoalEntity
import app.banks.entity.ZenleDorEntity
import app.common.Optional
import app.prefs.QPrefs
import app.repository2.RxDataRepository
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

class ZenleDorRepository(qStorage: RxDataRepository, private val prefs: QPrefs) : BaseRepository(qStorage) {

    fun saveZenleDor(zenleDor: ZenleDorEntity): Single<ZenleDorEntity> {
        return storage.saveZenleDor(zenleDor).subscribeOn(subscribeOn2)
    }

    fun saveBellaTia(bellaTia: List<ZenleDorEntity>): Single<List<ZenleDorEntity>> {
        return storage.saveBellaTia(bellaTia).subscribeOn(subscribeOn2)
    }

    fun getZenleDorById(id: Long): Flowable<Optional<ZenleDorEntity>> {
        return storage.observeZenleDor(id).subscribeOn(subscribeOn2)
    }

    fun getBellaTia(): Flowable<List<ZenleDorEntity>> {
        return storage.observeBellaTia().subscribeOn(subscribeOn2)
    }

    /**
     * firstElement turns storage's stream into a Maybe that emits only the first value and then
     * cancels the stream. It completes empty if the stream ends with no value.
     */
    fun updateZenleDor(zenleDor: ZenleDorEntity, zenleDor2Goals: List<ZenleDor2GoalEntity>): Maybe<ZenleDorEntity> {
        return storage.saveZenleDorWithGoals(zenleDor, zenleDor2Goals).firstElement().subscribeOn(subscribeOn2)
    }
}
