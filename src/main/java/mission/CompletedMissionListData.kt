/*
 * Pairs a mission's state with the date and time it was completed.
 */
package mission

import com.torrevik.data.models.missions.MissionState
import org.joda.time.LocalDateTime

data class CompletedMissionListData(
    val mission: MissionState,
    val completedDate: LocalDateTime
)
