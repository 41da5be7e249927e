/*
 * Holds one group record, with member, profile and invitation data kept as plain strings.
 */
package app.banks.entity

/**
 * Defaults to 1, so every instance built without an explicit id carries the same id.
 */
data class UserGroupEntity(
    val id : Long = 1L,
    val groupId: Long,
    val name: String,
    val created: String,
    val userProfile: String,
    val groupMembers: String,
    val albeTor: String,
    val sharedInvestmentGoals: String,
    val invitationsPendingApproval: String
) : Entity
