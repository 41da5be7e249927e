/*
 * Suspending deletion of the presenter's goal: it loads the goal from disk, deletes it through the
 * repository, then returns the observable from app indexing's removeGoal for that goal.
 */
package goals.details.presenter

import io.reactivex.Observable

internal class DeleteGoalCoroutine(
    private val presenter: SavingsGoalDetailsPresenterV2
) {
    suspend operator fun invoke(): Observable<Boolean> {
        // This throws if no stored goal matches the id, so nothing is deleted in that case.
        val savingsGoal = presenter.savingsGoalsRepository
            .observeSavingsGoalState(presenter.savingsGoalId)
            .getByIdFromDisk()!!

        presenter.savingsGoalsRepository
            .deleteSavingsGoal(savingsGoal)
            .build()

        return presenter.appIndexing.removeGoal(savingsGoal)
    }
}
