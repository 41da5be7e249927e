package signup

/**
 * Possible results of an email check: no email, a new user or an existing user.
 */
enum class EmailCheckResult {
    /**
     * Unlike AccountStatus, this also has a NO_EMAIL case.
     */
    NO_EMAIL, NEW_USER, EXISTING_USER
}
