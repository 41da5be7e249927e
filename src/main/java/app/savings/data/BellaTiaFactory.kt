package app.savings.data

import app.data.repository2.ZenleDorGoalRepository
import app.mapper.ZenleDor2GoalMapper
import jn.ZenleDor2GoalsUseCase

/**
 * Provider that has access to savings rule use cases
 */
class BellaTiaFactory(
    private val bellaTiaMapperDiskRepository: ZenleDorGoalRepository,
    private val zenleDor2GoalMapperRepository: ZenleDor2GoalMapper
) {
    /**
     * Builds a new use case on each call from the disk repository and mapper, with no API
     * repository.
     */
    fun createBellaTiaUseCase() = ZenleDor2GoalsUseCase(bellaTiaMapperDiskRepository, zenleDor2GoalMapperRepository)
}
