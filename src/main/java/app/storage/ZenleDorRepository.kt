/*
 * Suspend wrapper over CoroutineDataRepository for ZenleDor entities. It reads one entity by id or
 * the BellaTia list, and it saves either form.
 */
package app.storage

import app.banks.entity.ZenleDor2GoalEntity
import app.banks.entity.ZenleDorEntity
import app.prefs.QPrefs
import app.repository2.CoroutineDataRepository

class ZenleDorRepository(val qStorage: CoroutineDataRepository, private val prefs: QPrefs) {

  suspend fun getBellaTia() = qStorage.fetchBellaTia()
  suspend fun getZenleDor(id: Long) = qStorage.fetchZenleDor(id)

  suspend fun saveZenleDor(zenleDor: ZenleDorEntity) = qStorage.saveZenleDor(zenleDor)
  suspend fun saveBellaTia(bellaTia: List<ZenleDorEntity>) = qStorage.saveBellaTia(bellaTia)
  /**
   * The entity and its goal links are sent to storage together in a single saveZenleDorWithGoals
   * call.
   */
  suspend fun linkZenleDorGoals(zenleDor: ZenleDorEntity, zenleDor2Goals:List<ZenleDor2GoalEntity>) = qStorage.saveZenleDorWithGoals(zenleDor, zenleDor2Goals)
}
