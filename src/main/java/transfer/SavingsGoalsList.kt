/*
 * Serves the list of savings goals from two sides: diskFlowable reads the stored goal entities and
 * maps them to SavingsGoal lists, while apiObservable fetches the list from the API, saves it to
 * disk as entities and emits the saved list in an Optional. A successful fetch writes into the
 * same disk repository the disk side reads from.
 */
package transfer

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.banks.entity.SavingsGoalEntity
import app.data.repository2.SavingsGoalRepository as SavingsGoalDiskRepository
import app.mapper.SavingsGoalMapper
import app.repository.SavingsGoalRepository
import com.torrevik.data.models.SavingsGoal
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class SavingsGoalsList(private val savingsGoalsApiRepository: SavingsGoalRepository,
                       private val savingsGoalsDiskRepository: SavingsGoalDiskRepository,
                       private val savingsGoalMapper: SavingsGoalMapper) :
        ApiDiskSource<List<SavingsGoal>, List<SavingsGoal>>() {

    override fun diskFlowable() =
            savingsGoalsDiskRepository.getSavingsGoals()
                    .map { toBusinessList(it) }

    override fun apiObservable(): Observable<Optional<List<SavingsGoal>>> =
            savingsGoalsApiRepository.getSavingsGoals()
                    .switchMap(this::saveListToDisk)
                    .map(this::toOptionalList)
                    .subscribeOn(Schedulers.io())

    private fun saveListToDisk(savingsGoals: List<SavingsGoal>) =
            savingsGoalsDiskRepository.saveSavingsGoals(savingsGoalMapper.toEntityList(savingsGoals)).toObservable()

    private fun toOptionalList(it: List<SavingsGoalEntity>) =
            Optional.of(savingsGoalMapper.toBoList(it))

    private fun toBusinessList(it: List<SavingsGoalEntity>) =
            savingsGoalMapper.toBoList(it)
}
