/*
 * Reads the user from disk through getUserUseCase; a null read throws NullPointerException.
 */
package goals.details.presenter

import com.torrevik.data.models.User

internal class LoadSaversUser(private val presenter: InvestGoalDetailsPresenterV2) {
    operator suspend fun invoke(): User {
        return presenter.userRepository.getUserUseCase().getUserFromDisk()!!
    }
}
