/*
 * Room query result that embeds one mission state row and attaches its related content row, which
 * may be null.
 */
package app.banks.entity

import androidx.room.Embedded
import androidx.room.Relation

data class MissionStateAndContentWrapper (
    @Embedded val missionState: MissionStateEntity,
    @Relation(
        parentColumn = "key",
        entityColumn = "key"
    )
    val missionContent: MissionContentEntity?
)
