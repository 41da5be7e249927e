/*
 * Builds a new GoalSavingsEventsSource on each call from the shared repository, the type string
 * and a nullable offset, all passed through unchecked.
 */
package app.goal.usecases

import app.repository.GoalSavingsEventsRepository
import goal.usecases.GoalSavingsEventsSource

class GoalSavingsEventUseCaseFactory(
    private val goalSavingsEventApiRepository: GoalSavingsEventsRepository
) {

    fun goalSavingsEventUseCase(type: String, offset: String?) : GoalSavingsEventsSource {
        return GoalSavingsEventsSource(
            goalSavingsEventApiRepository,
            type,
            offset
        )
    }

}
