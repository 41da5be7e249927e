/*
 * Supplies a budget for one period, either from the API or, for the current period, from the
 * stored profile mapped to a budget.
 */
package budget.builders

import api.repository.BudgetApiRepositoryV2
import app.mapper.BudgetMapper
import app.storage.ProfileRepository
import com.torrevik.data.models.Budget

class GetBudgetBuilder(
    private val budgetApiRepository: BudgetApiRepositoryV2,
    private val budgetDiskRepository: ProfileRepository,
    private val budgetMapper: BudgetMapper,
    private val period: Int
) {

    suspend fun fetch(): Budget? = budgetApiRepository.getBudget(period)

    // Only the current period (0) is read from disk
    suspend fun disk(): Budget? {
        // A period such as 3 returns null at once, without reading the profile.
        if (period != 0) return null
        // A missing profile also yields null.
        return budgetDiskRepository.getProfile()?.let { budgetMapper.toBo(it) }
    }
}
