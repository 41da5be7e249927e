package mission

import com.torrevik.data.models.missions.MissionState
import org.joda.time.LocalDateTime as n_2

/**
 * Pairs a completed mission's state with its completion date.
 */
data class CompletedMissionListData(
    val mission: MissionState,
    val completedDate: n_2
)
