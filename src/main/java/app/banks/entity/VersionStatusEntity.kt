/*
 * Data holder pairing an optional id with an optional status string.
 */
package app.banks.entity

data class VersionStatusEntity(
    val id: Long? = 0L,
    val status: String? = null
) : Entity
