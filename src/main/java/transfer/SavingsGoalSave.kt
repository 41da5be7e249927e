/*
 * Sends the held savingsGoal to closeSavingsGoal on the API repository, writes the goal returned
 * by the API to disk, and emits the stored entity converted back to a SavingsGoal in an Optional.
 * With an empty diskFlowable, the only output is this API-then-disk chain, one item per API
 * emission.
 */
package transfer

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.banks.entity.SavingsGoalEntity
import app.data.repository2.SavingsGoalRepository as SavingsGoalDiskRepository
import app.mapper.SavingsGoalMapper
import app.repository.SavingsGoalRepository
import com.torrevik.data.models.SavingsGoal
import io.reactivex.Flowable
import io.reactivex.Observable

class SavingsGoalSave(private val savingsGoalsApiRepository: SavingsGoalRepository,
                      private val savingsGoalsDiskRepository: SavingsGoalDiskRepository,
                      private val savingsGoalMapper: SavingsGoalMapper,
                      private val savingsGoal: SavingsGoal) : ApiDiskSource<Any, SavingsGoal>() {
    override fun diskFlowable() = Flowable.empty<Any>()

    override fun apiObservable(): Observable<Optional<SavingsGoal>> =
            savingsGoalsApiRepository.closeSavingsGoal(savingsGoal)
                    .switchMap(this::saveGoalToDisk)
                    .map(this::toOptionalGoal)

    private fun saveGoalToDisk(goal: SavingsGoal) =
            savingsGoalsDiskRepository.saveSavingsGoal(savingsGoalMapper.toEntity(goal)).toObservable()

    /**
     * Runs once per entity the disk save emits, converting it back with the same mapper used by
     * saveGoalToDisk.
     */
    private fun toOptionalGoal(entity: SavingsGoalEntity) =
            Optional.of(savingsGoalMapper.toBo(entity))
}
