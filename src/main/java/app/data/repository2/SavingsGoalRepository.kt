/*
 * Forwards savings goal saves and observations to storage on the subscribeOn2 scheduler. It
 * mirrors the investment goal repository, except that a single save goes through saveSavingsGoal
 * rather than a create call and there is no update method.
 */
package app.data.repository2

import app.banks.entity.SavingsGoalEntity
import app.common.Optional
import app.repository2.RxDataRepository
import com.torrevik.data.models.GoalId
import io.reactivex.Flowable
import io.reactivex.Single

class SavingsGoalRepository(qStorage: RxDataRepository) : BaseRepository(qStorage) {

    fun saveSavingsGoal(savingsGoal: SavingsGoalEntity): Single<SavingsGoalEntity> {
        return storage.saveSavingsGoal(savingsGoal).subscribeOn(subscribeOn2)
    }

    fun saveSavingsGoals(savingsGoals: List<SavingsGoalEntity>): Single<List<SavingsGoalEntity>> {
        return storage.saveSavingsGoals(savingsGoals).subscribeOn(subscribeOn2)
    }

    /**
     * Accepts only a SavingsGoalId and emits the matching goal wrapped in Optional.
     */
    fun getSavingsGoalById(id: GoalId.SavingsGoalId): Flowable<Optional<SavingsGoalEntity>> {
        return storage.observeSavingsGoal(id).subscribeOn(subscribeOn2)
    }

    fun getSavingsGoals(): Flowable<List<SavingsGoalEntity>> {
        return storage.observeSavingsGoals().subscribeOn(subscribeOn2)
    }
}
