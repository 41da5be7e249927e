/*
 * Converts between a MissionStateEntity and the MissionState model. Times are stored as epoch
 * milliseconds, and the final rating page is stored as Gson JSON. Nested content is handed to
 * MissionContentMapper in both directions.
 */
package app.mapper

import app.banks.entity.MissionStateEntity
import com.torrevik.data.models.missions.MissionState
import com.torrevik.data.models.missions.RatingPage
import org.joda.time.LocalDateTime
import com.google.gson.Gson

class MissionStateMapper(
    private val missionContentMapper: MissionContentMapper,
    private val gson: Gson
) : EntityMapper<MissionStateEntity, MissionState> {

    /**
     * The id, key, title, status and remaining duration are read with !!, so a missing one throws.
     * Millisecond times are read as local date-times in the default zone. A null rating page JSON
     * makes Gson return null.
     */
    override fun toBo(entity: MissionStateEntity): MissionState = with(entity) {
        MissionState(
            id = id!!,
            key = missionKey!!,
            title = title!!,
            status = MissionState.Status.valueOf(status!!),
            durationLeft = durationLeft!!,
            startDate = startDate?.let { LocalDateTime(it) },
            endDate = endDate?.let { LocalDateTime(it) },
            initialRating = initialRating,
            finalRating = finalRating,
            finalRatingPage = gson.fromJson(finalRatingPageJson, RatingPage::class.java),
            content = missionContent?.let { missionContentMapper.toBo(it) }
        )
    }

    /**
     * Local date-times become milliseconds through the default zone, which matches how toBo reads
     * them back. A null rating page is written as the JSON text null, which parses back to null.
     */
    override fun toEntity(bo: MissionState): MissionStateEntity = with(bo) {
        MissionStateEntity(
            id = this.id,
            missionKey = this.key,
            title = this.title,
            status = this.status.name,
            durationLeft = this.durationLeft,
            startDate = this.startDate?.toDateTime()?.millis,
            endDate = this.endDate?.toDateTime()?.millis,
            initialRating = this.initialRating,
            finalRating = this.finalRating,
            finalRatingPageJson = gson.toJson(this.finalRatingPage)
        ).apply {
            // Content is set after construction and is left null when the mission has none.
            missionContent = content?.let { missionContentMapper.toEntity(it) }
        }
    }
}
