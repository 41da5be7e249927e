/*
 * Builds savings-goal use-case objects, a new one per call, from five constructor collaborators.
 * The complete, delete, reactivate, observe-by-id and sync builders each get the API repository,
 * the savings-goal disk repository and the savings-goal mapper, plus their argument. The four
 * fetchers get only the API repository and their input. observeSavingsGoals gets the disk
 * repository and mapper but no API repository.
 */
package savingsgoals.factory

import api.repository.SavingsGoalsApiRepositoryV2
import app.mapper.GoalImageMapper
import app.savings.builders.CompleteSavingsGoalBuilder
import app.savings.builders.DeleteSavingsGoalBuilder
import app.savings.builders.EstimatedDailySavingsFetcher
import app.savings.builders.InvestEligibilityFetcher
import app.savings.builders.OngoingTransfersFetcher
import app.savings.builders.ReactivateCompletedSavingsGoalBuilder
import app.savings.builders.SavingsGoalByIdBuilder
import app.savings.builders.SavingsGoalIdFetcher
import app.savings.builders.SavingsGoalsBuilder
import app.savings.builders.SavingsGoalsByIdsBuilder
import app.storage.GoalImageRepository
import app.storage.SavingsGoalRepository
import app.mapper.SavingsGoalMapper
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.SavingsGoal
import org.joda.time.LocalDate

class SavingsGoalUseCaseFactory(
    private val savingsGoalsApiRepository: SavingsGoalsApiRepositoryV2,
    private val savingsGoalsDiskRepository: SavingsGoalRepository,
    private val goalImageDiskRepository: GoalImageRepository,
    private val savingsGoalMapper: SavingsGoalMapper,
    private val goalImageMapper: GoalImageMapper
) {

    fun cancelConversion(id: GoalId.SavingsGoalId): SavingsGoalIdFetcher {
        return SavingsGoalIdFetcher(savingsGoalsApiRepository, id)
    }

    /**
     * The vararg arrives as a LongArray, and toList copies it into a new List<Long>, so later
     * changes to a caller's array do not reach the fetcher. Calling with 12L and 40L gives
     * listOf(12L, 40L). Calling with no ids gives an empty list, which is still passed on.
     */
    fun cancelPendingSavingsEvents(vararg savingsEventsIds: Long): OngoingTransfersFetcher {
        return OngoingTransfersFetcher(savingsGoalsApiRepository, savingsEventsIds.toList())
    }

    /**
     * The goal id and the target date may be null and are passed on as they are; only the Cents
     * amount is required.
     */
    fun checkInvestEligibility(savingsGoalId: GoalId.SavingsGoalId?, targetAmount: Cents, targetDate: LocalDate?): InvestEligibilityFetcher {
        return InvestEligibilityFetcher(savingsGoalsApiRepository, savingsGoalId, targetAmount, targetDate)
    }

    fun completeSavingsGoal(savingsGoalId: GoalId.SavingsGoalId): CompleteSavingsGoalBuilder {
        return CompleteSavingsGoalBuilder(savingsGoalsApiRepository, savingsGoalsDiskRepository, savingsGoalMapper, savingsGoalId)
    }

    fun deleteSavingsGoal(savingsGoal: SavingsGoal): DeleteSavingsGoalBuilder {
        return DeleteSavingsGoalBuilder(savingsGoalsApiRepository, savingsGoalsDiskRepository, savingsGoalMapper, savingsGoal)
    }

    fun fetchEstimatedDailySavings(id: GoalId.SavingsGoalId): EstimatedDailySavingsFetcher {
        return EstimatedDailySavingsFetcher(savingsGoalsApiRepository, id)
    }

    fun reactivateCompletedSavingsGoal(savingsGoalId: GoalId.SavingsGoalId): ReactivateCompletedSavingsGoalBuilder {
        return ReactivateCompletedSavingsGoalBuilder(savingsGoalsApiRepository, savingsGoalsDiskRepository, savingsGoalMapper, savingsGoalId)
    }

    /**
     * Unlike observeSavingsGoals below, this builder is also given the API repository, not only
     * disk storage and the mapper.
     */
    fun observeSavingsGoalState(savingsGoalId: GoalId.SavingsGoalId): SavingsGoalByIdBuilder {
        return SavingsGoalByIdBuilder(savingsGoalsApiRepository, savingsGoalsDiskRepository, savingsGoalMapper, savingsGoalId)
    }

    fun syncSavingsGoals(): SavingsGoalsBuilder {
        return SavingsGoalsBuilder(savingsGoalsApiRepository, savingsGoalsDiskRepository, savingsGoalMapper)
    }

    /**
     * Only the disk repository and mapper are passed here, with no API repository. An empty id
     * list is handed on unchanged.
     */
    fun observeSavingsGoals(savingsGoalsIds: List<GoalId.SavingsGoalId>): SavingsGoalsByIdsBuilder {
        return SavingsGoalsByIdsBuilder(savingsGoalsDiskRepository, savingsGoalMapper, savingsGoalsIds)
    }
}
