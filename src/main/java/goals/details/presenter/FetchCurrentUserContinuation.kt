/*
 * Fetches the current user from the API through the presenter's user repository.
 */
package goals.details.presenter

import com.torrevik.data.models.User

class FetchCurrentUserContinuation(private val presenter: InvestGoalDetailsPresenterV2) {
    suspend fun invoke(): User {
        return presenter.userRepository.getUserUseCase().getUserFromApi()
    }
}
