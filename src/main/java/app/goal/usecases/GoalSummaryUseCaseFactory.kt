/*
 * Builds a new GoalSummarySource on each call from the shared repository and the given type
 * string.
 */
package app.goal.usecases

import app.repository.GoalSummaryRepository
import goal.usecases.GoalSummarySource

class GoalSummaryUseCaseFactory(
    private val goalSummaryApiRepository: GoalSummaryRepository
) {

    fun goalSummaryUseCase(type: String) : GoalSummarySource {
        return GoalSummarySource(
            goalSummaryApiRepository,
            type
        )
    }

}
