/*
 * Exposes one read, a stream of all ZenleDor2Goal entities from storage, subscribed on the
 * subscribeOn2 scheduler.
 */
package app.data.repository2

import app.banks.entity.ZenleDor2GoalEntity
import app.repository2.RxDataRepository
import io.reactivex.Flowable

class ZenleDorGoalRepository(qStorage: RxDataRepository) : BaseRepository(qStorage) {

    fun findAllZenleDorGoals(): Flowable<List<ZenleDor2GoalEntity>> {
        return storage.observeZenleDorGoals().subscribeOn(subscribeOn2)
    }
}
