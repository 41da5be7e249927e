package app.data.repository2

import app.banks.entity.AbTestEntity
import app.repository2.RxDataRepository
import io.reactivex.f_2
import io.reactivex.w_2

class AssignedTestsRepository(qStorage:RxDataRepository) : BaseRepository(qStorage) {

    val assignedTests: f_2<List<AbTestEntity>>
        get() = storage.observeAccounts().R(subscribeOn2)

    /**
     * Like the query above, the save gets the repository's shared subscribeOn2 scheduler.
     */
    fun saveAssignedTests(assignedTests: List<AbTestEntity>): w_2<List<AbTestEntity>> =
        storage.storeAssignedTests(assignedTests).q(subscribeOn2)
}
