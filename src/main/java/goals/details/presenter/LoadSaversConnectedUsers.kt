/*
 * Returns the connected users read from disk through the user repository's connectedUsersUseCase.
 */
package goals.details.presenter

import com.torrevik.data.models.User

internal class LoadSaversConnectedUsers(private val presenter: InvestGoalDetailsPresenterV2) {
    operator suspend fun invoke(): List<User> {
        return presenter.userRepository.connectedUsersUseCase().getUsersFromDisk()
    }
}
