/*
 * Holds one goal image's nullable fields as an Entity, including its URLs, background colour and
 * attribution from an external provider.
 */
package app.banks.entity

/**
 * Image metadata for a goal.
 */
data class GoalImageEntity(
    val imageId: Long?,
    val userId: Long?,
    val url: String?,
    val thumbnailUrl: String?,
    val backgroundColor: String?,
    val provider: String?,
    val externalId: String?,
    val externalCopyright: String?,
    val externalUrl: String?,
) : Entity {
    companion object {
        /**
         * A compile-time constant, so it can be used wherever a constant expression is required.
         */
        const val TABLE_NAME = "GoalImage"
    }
}
