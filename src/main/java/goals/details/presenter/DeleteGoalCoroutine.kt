package goals.details.presenter

import io.reactivex.Observable as n_2

internal class DeleteGoalCoroutine(
    private val presenter: SavingsGoalDetailsPresenterV2
) {
    suspend operator fun invoke(): n_2<Boolean> {
        val savingsGoal = presenter.savingsGoalsRepository
            .observeSavingsGoalState(presenter.savingsGoalId)
            .getByIdFromDisk()!!

        // The repository delete runs first. If it throws, the indexing entry is never removed.
        presenter.savingsGoalsRepository
            .deleteSavingsGoal(savingsGoal)
            .build()

        return presenter.appIndexing.removeGoal(savingsGoal)
    }
}
