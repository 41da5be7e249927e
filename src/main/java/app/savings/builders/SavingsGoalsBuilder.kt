/*
 * Loads all savings goals either from the API, saving the whole list to disk on the way, or from
 * disk alone, mapping stored entities back into goals.
 */
package app.savings.builders

import api.repository.SavingsGoalsApiRepositoryV2
import app.mapper.SavingsGoalMapper
import app.storage.SavingsGoalRepository
import com.torrevik.data.models.SavingsGoal

class SavingsGoalsBuilder(
    private val apiRepository: SavingsGoalsApiRepositoryV2,
    private val diskRepository: SavingsGoalRepository,
    private val mapper: SavingsGoalMapper
) {
    suspend fun getAllFromApi(): List<SavingsGoal> {
        val savingsGoals = apiRepository.getSavingsGoals()
        diskRepository.saveSavingsGoals(mapper.toEntityList(savingsGoals))
        return savingsGoals
    }

    /**
     * Makes no network call, so it returns only what earlier writes to disk stored; an empty store
     * gives whatever the mapper returns for an empty list.
     */
    suspend fun getAllFromDisk(): List<SavingsGoal> =
        mapper.toBoList(diskRepository.getSavingsGoals())
}
