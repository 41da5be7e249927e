/*
 * Accepts an invite code through the API repository, stores the goal it returns on disk and emits
 * the stored entity mapped back into a SavingsGoal inside an Optional; there is no disk read path.
 */
package transfer

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.mapper.SavingsGoalMapper
import app.banks.entity.SavingsGoalEntity
import app.data.repository2.SavingsGoalRepository as SavingsGoalDiskRepository
import app.repository.SavingsGoalRepository
import com.torrevik.data.models.SavingsGoal
import io.reactivex.Flowable
import io.reactivex.Observable

class SavingsGoalByInviteCode(private val savingsGoalsApiRepository: SavingsGoalRepository,
                              private val savingsGoalsDiskRepository: SavingsGoalDiskRepository,
                              private val savingsGoalMapper: SavingsGoalMapper,
                              private val inviteCode: String) : ApiDiskSource<Any, SavingsGoal>() {

    override fun diskFlowable() = Flowable.empty<Any>()

    override fun apiObservable(): Observable<Optional<SavingsGoal>> =
            savingsGoalsApiRepository.acceptInvite(inviteCode, null)
                    .switchMap(this::saveGoalToDisk)
                    .map(this::toOptionalGoal)

    private fun saveGoalToDisk(goal: SavingsGoal) =
            savingsGoalsDiskRepository.saveSavingsGoal(savingsGoalMapper.toEntity(goal)).toObservable()

    private fun toOptionalGoal(entity: SavingsGoalEntity) =
            Optional.of(savingsGoalMapper.toBo(entity))
}
