/*
 * Data holder pairing a test name with a group name, plus optional metadata.
 */
package app.banks.entity

data class AbTestEntity(
    val id: Long? = null,
    val testName: String?,
    val groupName: String?,
    val metaData: String? = null
) : Entity
