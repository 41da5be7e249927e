/*
 * Reads one savings goal by id from the disk repository and maps each stored entity to a
 * SavingsGoal, keeping the Optional shape. apiObservable is empty and completes at once, so this
 * source never touches the API.
 */
package transfer

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.banks.entity.SavingsGoalEntity
import app.data.repository2.SavingsGoalRepository as SavingsGoalDiskRepository
import app.mapper.SavingsGoalMapper
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.SavingsGoal
import io.reactivex.Observable

class SavingsGoalFromDisk(private val savingsGoalsDiskRepository: SavingsGoalDiskRepository,
                          private val savingsGoalMapper: SavingsGoalMapper,
                          private val savingsGoalId: GoalId.SavingsGoalId) : ApiDiskSource<Optional<SavingsGoal>, Any>() {

    override fun diskFlowable() =
            savingsGoalsDiskRepository.getSavingsGoalById(savingsGoalId)
                    .map { mapDiskResult(it) }

    override fun apiObservable(): Observable<Optional<Any>> = Observable.empty()

    /**
     * An absent entity gives Optional.empty() instead of an error, so the stream keeps going when
     * the goal is missing.
     */
    private fun mapDiskResult(it: Optional<SavingsGoalEntity>): Optional<SavingsGoal> = it.orNull
            ?.let { entity -> Optional.of(savingsGoalMapper.toBo(entity)) }
            ?: Optional.empty()
}
