package signup

/**
 * Whether the account belongs to a new or an existing user.
 */
enum class AccountStatus {
    /**
     * The same user values as EmailCheckResult, without NO_EMAIL.
     */
    NEW_USER,
    EXISTING_USER
}
