/*
 * Room table row for one mission's progress: key, title, status, remaining duration, start and end
 * times, ratings and final rating page JSON.
 */
package app.banks.entity

import androidx.room.Ignore
import androidx.room.Index

@androidx.room.Entity(
    primaryKeys = ["id"],
    indices = [Index(unique = true, value = ["id"])]
)
data class MissionStateEntity (
    val id : Long?,
    val missionKey: String?,
    val title: String?,
    val status: String?,
    val durationLeft : String?,
    val startDate : Long?,
    val endDate : Long?,
    val initialRating : Int?,
    val finalRating : Int?,
    val finalRatingPageJson: String?
) : Entity {
    /**
     * Not a column; Room leaves it null on load, so content must be attached separately.
     */
    @Ignore var missionContent: MissionContentEntity? = null
}
