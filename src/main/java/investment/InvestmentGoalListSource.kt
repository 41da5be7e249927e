/*
 * Supplies the investment goal list along two paths. The API path writes the fetched goals to disk
 * as entities and emits the stored entities, mapped back to models, wrapped in Optional. The disk
 * path maps the stored entities straight to models.
 */
package investment

import app.banks.entity.InvestmentGoalEntity
import app.common.Optional
import app.common.rx.ApiDiskSource
import app.data.repository2.InvestmentGoalRepository
import app.mapper.InvestmentGoalMapper
import app.repository.InvestmentRepository
import com.torrevik.data.models.InvestmentGoal

class InvestmentGoalListSource(
    private val investmentApiRepository: InvestmentRepository,

    private val investmentDiskRepository: InvestmentGoalRepository,
    private val investmentGoalMapper: InvestmentGoalMapper
) : ApiDiskSource<List<InvestmentGoal>, List<InvestmentGoal>>() {

    /**
     * What is emitted is the entity list returned by the save, not the fetched list, so every goal
     * goes through the mapper in both directions.
     */
    override fun apiObservable() = investmentApiRepository.fetchInvestmentGoals()
        .switchMap { saveGoals(it) }
        .map { it.toGoalListOptional() }

    override fun diskFlowable() = investmentDiskRepository.getInvestmentGoals()
        .map { it.toGoalList() }

    private fun saveGoals(list: List<InvestmentGoal>) =
            // Goal info.
            investmentDiskRepository.saveInvestmentGoals(
                    investmentGoalMapper.toEntityList(list)
            )
                    .toObservable()

    private fun List<InvestmentGoalEntity>.toGoalListOptional() =
            Optional.of(investmentGoalMapper.toBoList(this))

    private fun List<InvestmentGoalEntity>.toGoalList() =
            investmentGoalMapper.toBoList(this)
}
