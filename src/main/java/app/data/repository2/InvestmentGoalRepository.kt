package app.data.repository2

import app.banks.entity.InvestmentGoalEntity
import app.common.Optional
import app.repository2.RxDataRepository
import com.torrevik.data.models.GoalId
import io.reactivex.Flowable
import io.reactivex.Single

class InvestmentGoalRepository(qStorage: RxDataRepository) : BaseRepository(qStorage) {

    fun saveInvestmentGoal(investmentGoal: InvestmentGoalEntity): Single<InvestmentGoalEntity> {
        return qStorage.saveInvestGoal(investmentGoal).subscribeOn(subscribeOn)
    }

    /**
     * Saves the whole list through one storage call rather than one call per goal.
     */
    fun saveInvestmentGoals(investmentGoals: List<InvestmentGoalEntity>): Single<List<InvestmentGoalEntity>> {
        return qStorage.saveInvestGoals(investmentGoals).subscribeOn(subscribeOn)
    }

    /**
     * Goes to updateInvestGoal, not saveInvestGoal, so updating an existing goal is kept apart
     * from saving one.
     */
    fun updateInvestmentGoal(investmentGoal: InvestmentGoalEntity): Single<InvestmentGoalEntity> {
        return qStorage.updateInvestGoal(investmentGoal).subscribeOn(subscribeOn)
    }

    /**
     * Optional lets the stream report an absent goal, since RxJava 2 streams cannot carry null.
     */
    fun getInvestmentGoalById(id: GoalId.InvestmentGoalId): Flowable<Optional<InvestmentGoalEntity>> {
        return qStorage.getInvestGoalById(id).subscribeOn(subscribeOn)
    }

    fun getInvestmentGoals(): Flowable<List<InvestmentGoalEntity>> {
        return qStorage.getInvestGoals().subscribeOn(subscribeOn)
    }
}
