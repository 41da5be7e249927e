/*
 * Creates a savings goal through the API repository, then stores data locally in two steps before
 * emitting: the goal's image, if the API result has one, goes to the image disk repository, and
 * the goal itself goes to the goal disk repository. The saved goal entity is mapped back and
 * wrapped in an Optional; diskFlowable is empty, so nothing is read from disk.
 */
package transfer

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.banks.entity.SavingsGoalEntity
import app.data.repository2.GoalImageRepository
import app.data.repository2.SavingsGoalRepository as SavingsGoalDiskRepository
import app.mapper.GoalImageMapper
import app.mapper.SavingsGoalMapper
import app.repository.SavingsGoalRepository
import com.torrevik.data.models.SavingsGoal
import io.reactivex.Flowable
import io.reactivex.Observable

class SavingsGoalUpdateWithImage(private val savingsGoalsApiRepository: SavingsGoalRepository,
                                 private val savingsGoalsDiskRepository: SavingsGoalDiskRepository,
                                 private val goalImageDiskRepository: GoalImageRepository,
                                 private val savingsGoalMapper: SavingsGoalMapper,
                                 private val goalImageMapper: GoalImageMapper,
                                 private val savingsGoal: SavingsGoal) : ApiDiskSource<Any, SavingsGoal>() {

    override fun diskFlowable() = Flowable.empty<Any>()

    override fun apiObservable(): Observable<Optional<SavingsGoal>> =
            savingsGoalsApiRepository.createSavingsGoal(savingsGoal)
                    .switchMap { uploadImageIfPresent(it) }
                    .switchMap(this::saveGoalToDisk)
                    .map(this::toOptionalGoal)

    // Stores the goal's image first when it has one, then passes the goal on
    private fun uploadImageIfPresent(goal: SavingsGoal): Observable<SavingsGoal> = goal.goalImage?.run {
        goalImageDiskRepository.saveGoalImage(goalImageMapper.toEntity(this))
                .map { entity -> goal }
                .toObservable()
    } ?: Observable.just(goal)

    private fun saveGoalToDisk(goal: SavingsGoal) =
            savingsGoalsDiskRepository.saveSavingsGoal(savingsGoalMapper.toEntity(goal)).toObservable()

    private fun toOptionalGoal(entity: SavingsGoalEntity) =
            Optional.of(savingsGoalMapper.toBo(entity))
}
