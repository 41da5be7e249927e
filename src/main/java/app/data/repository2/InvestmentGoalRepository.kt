/*
 * Routes investment goal reads and writes to storage, each subscribed on subscribeOn2. Writes
 * return Singles, and reads return Flowables, one for a single goal by id as Optional and one for
 * the whole list.
 */
package app.data.repository2

import app.banks.entity.InvestmentGoalEntity
import app.common.Optional
import app.repository2.RxDataRepository
import com.torrevik.data.models.GoalId
import io.reactivex.Flowable
import io.reactivex.Single

class InvestmentGoalRepository(qStorage: RxDataRepository) : BaseRepository(qStorage) {

    /**
     * Calls storage's createInvestmentGoal, while changes to an existing goal go through
     * updateInvestmentGoal below.
     */
    fun saveInvestmentGoal(investmentGoal: InvestmentGoalEntity): Single<InvestmentGoalEntity> {
        return storage.createInvestmentGoal(investmentGoal).subscribeOn(subscribeOn2)
    }

    fun saveInvestmentGoals(investmentGoals: List<InvestmentGoalEntity>): Single<List<InvestmentGoalEntity>> {
        return storage.saveInvestmentGoals(investmentGoals).subscribeOn(subscribeOn2)
    }

    fun updateInvestmentGoal(investmentGoal: InvestmentGoalEntity): Single<InvestmentGoalEntity> {
        return storage.updateInvestmentGoal(investmentGoal).subscribeOn(subscribeOn2)
    }

    /**
     * Takes the typed InvestmentGoalId, so a SavingsGoalId cannot be passed here.
     */
    fun getInvestmentGoalById(id: GoalId.InvestmentGoalId): Flowable<Optional<InvestmentGoalEntity>> {
        return storage.observeInvestmentGoal(id).subscribeOn(subscribeOn2)
    }

    fun getInvestmentGoals(): Flowable<List<InvestmentGoalEntity>> {
        return storage.observeInvestmentGoals().subscribeOn(subscribeOn2)
    }
}
