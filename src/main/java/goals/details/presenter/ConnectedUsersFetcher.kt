/*
 * A suspending call that reads the connected users from disk through the presenter's user
 * repository.
 */
package goals.details.presenter

import com.torrevik.data.models.User

internal class ConnectedUsersFetcher(
    private val presenter: SavingsGoalDetailsPresenterV2
) {
    suspend operator fun invoke(): List<User> =
        presenter.userRepository
            .connectedUsersUseCase()
            .getUsersFromDisk()
}
