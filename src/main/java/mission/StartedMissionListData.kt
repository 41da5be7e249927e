package mission

import com.torrevik.data.models.missions.MissionState

/**
 * A started mission's state, shown in the ongoing section.
 */
data class StartedMissionListData(
    val mission: MissionState
)
