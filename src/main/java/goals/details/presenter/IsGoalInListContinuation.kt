/*
 * Reports whether the presenter's investmentGoalId appears among the goal ids fetched by the
 * sharable-goals use case.
 */
package goals.details.presenter

class IsGoalInListContinuation(private val presenter: InvestGoalDetailsPresenterV2) {
    suspend fun invoke(): Boolean {
        return presenter.userGroupRepository.createSharableGoalsUseCase().fetchGoalIds().contains(presenter.investmentGoalId)
    }
}
