/*
 * Calls dismissFunding for one goal id through the API repository, saves the returned goal to disk
 * via the mapper, and emits the saved entity mapped back to a SavingsGoal in an Optional.
 * diskFlowable is empty, so the goal reaches callers only after the disk write.
 */
package transfer

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.banks.entity.SavingsGoalEntity
import app.data.repository2.SavingsGoalRepository as SavingsGoalDiskRepository
import app.mapper.SavingsGoalMapper
import app.repository.SavingsGoalRepository
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.SavingsGoal
import io.reactivex.Flowable
import io.reactivex.Observable

class SavingsGoalById(private val savingsGoalsApiRepository: SavingsGoalRepository,
                      private val savingsGoalsDiskRepository: SavingsGoalDiskRepository,
                      private val savingsGoalMapper: SavingsGoalMapper,
                      private val goalId: GoalId.SavingsGoalId) : ApiDiskSource<Any, SavingsGoal>() {

    override fun diskFlowable() = Flowable.empty<Any>()

    override fun apiObservable(): Observable<Optional<SavingsGoal>> =
            savingsGoalsApiRepository.dismissFunding(goalId)
                    .switchMap(this::saveGoalToDisk)
                    .map(this::toOptionalGoal)

    private fun saveGoalToDisk(goal: SavingsGoal) =
            savingsGoalsDiskRepository.saveSavingsGoal(savingsGoalMapper.toEntity(goal)).toObservable()

    private fun toOptionalGoal(entity: SavingsGoalEntity) =
            Optional.of(savingsGoalMapper.toBo(entity))
}
