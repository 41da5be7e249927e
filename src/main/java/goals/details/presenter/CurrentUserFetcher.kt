/*
 * A suspending call that returns the current user read from disk, and throws if none is stored.
 */
package goals.details.presenter

import com.torrevik.data.models.User

internal class CurrentUserFetcher(
    private val presenter: SavingsGoalDetailsPresenterV2
) {
    suspend operator fun invoke(): User =
        presenter.userRepository
            .getUserUseCase()
            .getUserFromDisk()!!
}
