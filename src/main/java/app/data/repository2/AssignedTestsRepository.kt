package app.data.repository2

import app.banks.entity.AbTestEntity
import app.repository2.RxDataRepository
import io.reactivex.Flowable as f_2
import io.reactivex.Single as w_2

class AssignedTestsRepository(qStorage:RxDataRepository) : BaseRepository(qStorage) {

    val assignedTests: f_2<List<AbTestEntity>>
        get() = storage.observeAccounts().subscribeOn(subscribeOn2)

    /**
     * Like the query above, the save gets the repository's shared subscribeOn2 scheduler.
     */
    fun saveAssignedTests(assignedTests: List<AbTestEntity>): w_2<List<AbTestEntity>> =
        storage.saveAssignedTests(assignedTests).subscribeOn(subscribeOn2)
}
