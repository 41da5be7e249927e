/*
 * Sends a password reset request to the user API for the email given at construction.
 */
package app.user.builders

import api.repository.UserApiRepository

class ResetPasswordBuilderV2(
    private val userApiRepository: UserApiRepository,
    private val email: String
) {
    suspend fun resetPassword() {
        userApiRepository.resetPasswordRequest(email)
    }
}
