/*
 * Holds one user's profile and account flags. Every field is nullable, so a missing Boolean flag
 * stays distinct from false.
 */
package app.banks.entity

data class UserEntity(
    val id: Long?,
    val username: String?,
    val firstName: String?,
    val lastName: String?,
    val phoneNumber: String?,
    val registrationDate: String?,
    val avatarUrl:String?,
    val isDevelopment: Boolean?,
    val isEmailVerified: Boolean?,
    val isDeletable: Boolean?
) : Entity {
    companion object {
        const val TABLE_NAME = "User"
    }
}
