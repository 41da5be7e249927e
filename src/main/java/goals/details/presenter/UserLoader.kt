/*
 * Returns the user fetched through getUserUseCase from the API; may be null.
 */
package goals.details.presenter

import com.torrevik.data.models.User

suspend fun SavingsGoalDetailsPresenterV2.loadUser(): User? {
    return userRepository.getUserUseCase().getUserFromApi()
}
