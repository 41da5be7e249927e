/*
 * Streams and saves lists of AbTestEntity through storage, with each call subscribing on the base
 * class's IO scheduler.
 */
package app.data.repository2

import app.banks.entity.AbTestEntity
import app.repository2.RxDataRepository
import io.reactivex.Flowable
import io.reactivex.Single

class AssignedTestsRepository(qStorage:RxDataRepository) : BaseRepository(qStorage) {

    val assignedTests: Flowable<List<AbTestEntity>>
        get() = storage.observeAssignedTests().subscribeOn(subscribeOn2)

    fun saveAssignedTests(assignedTests: List<AbTestEntity>): Single<List<AbTestEntity>> =
        storage.saveAssignedTests(assignedTests).subscribeOn(subscribeOn2)
}
