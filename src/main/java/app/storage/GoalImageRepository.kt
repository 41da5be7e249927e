/*
 * Saves a goal image entity through CoroutineDataRepository and offers no read.
 */
package app.storage

import app.banks.entity.GoalImageEntity
import app.repository2.CoroutineDataRepository

class GoalImageRepository(val qStorage: CoroutineDataRepository) {
  suspend fun saveGoalImage(goalImage: GoalImageEntity) = qStorage.saveGoalImage(goalImage)
}
