/*
 * Fetches the connected users from the API through the presenter's user repository.
 */
package goals.details.presenter

import com.torrevik.data.models.User

class FetchConnectedUsersContinuation(private val presenter: InvestGoalDetailsPresenterV2) {
    suspend fun invoke(): List<User> {
        return presenter.userRepository.connectedUsersUseCase().getUsersFromApi()
    }
}
