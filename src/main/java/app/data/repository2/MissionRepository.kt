/*
 * Keeps mission states and mission contents as two separate lists in storage. Each list has an
 * observe method and a save method, all subscribed on subscribeOn2.
 */
package app.data.repository2

import app.banks.entity.MissionContentEntity
import app.banks.entity.MissionStateEntity
import app.repository2.RxDataRepository
import io.reactivex.Flowable
import io.reactivex.Single

class MissionRepository(qStorage: RxDataRepository) : BaseRepository(qStorage) {
    fun getMissions(): Flowable<List<MissionStateEntity>> {
        return storage.observeMissions().subscribeOn(subscribeOn2)
    }

    /**
     * Saves mission states only, and contents go through saveMissionContents.
     */
    fun saveMissions(missions: List<MissionStateEntity>): Single<List<MissionStateEntity>> {
        return storage.saveMissions(missions).subscribeOn(subscribeOn2)
    }

    fun getMissionContents(): Flowable<List<MissionContentEntity>> {
        return storage.observeMissionContents().subscribeOn(subscribeOn2)
    }

    fun saveMissionContents(missionContents: List<MissionContentEntity>): Single<List<MissionContentEntity>> {
        return storage.saveMissionContents(missionContents).subscribeOn(subscribeOn2)
    }
}
