/*
 * Saves one goal image through storage and returns the single result, subscribed on the
 * subscribeOn2 scheduler.
 */
package app.data.repository2

import app.banks.entity.GoalImageEntity
import app.repository2.RxDataRepository
import io.reactivex.Single

class GoalImageRepository(qStorage: RxDataRepository) : BaseRepository(qStorage) {

    fun saveGoalImage(goalImage: GoalImageEntity): Single<GoalImageEntity> {
        return storage.saveGoalImage(goalImage).subscribeOn(subscribeOn2)
    }
}
