/*
 * Copies each GoalImageEntity field straight into a GoalImage and back, with no parsing or
 * defaults, so null values pass through unchanged.
 */
package app.mapper

import app.banks.entity.GoalImageEntity
import com.torrevik.data.models.GoalImage

class GoalImageMapper : EntityMapper<GoalImageEntity, GoalImage> {

    override fun toBo(entity: GoalImageEntity): GoalImage = with(entity) {
        GoalImage(
            id = imageId,
            userId = userId,
            url = url,
            thumbnailUrl = thumbnailUrl,
            backgroundColor = backgroundColor,
            provider = provider,
            externalId = externalId,
            externalCopyright = externalCopyright,
            externalUrl = externalUrl
        )
    }

    /**
     * The only renamed field is id, which the entity keeps as imageId; all other names match on
     * both sides.
     */
    override fun toEntity(bo: GoalImage): GoalImageEntity = with(bo) {
        GoalImageEntity(
            imageId = id,
            url = url,
            userId = userId,
            thumbnailUrl = thumbnailUrl,
            backgroundColor = backgroundColor,
            provider = provider,
            externalId = externalId,
            externalCopyright = externalCopyright,
            externalUrl = externalUrl
        )
    }
}
