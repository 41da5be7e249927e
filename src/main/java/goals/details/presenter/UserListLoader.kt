/*
 * Returns the connected users fetched from the API; the result may be null.
 */
package goals.details.presenter

import com.torrevik.data.models.User

suspend fun SavingsGoalDetailsPresenterV2.loadUsers(): List<User>? {
    return userRepository.connectedUsersUseCase().getUsersFromApi()
}
