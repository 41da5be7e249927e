package mission

import com.torrevik.data.models.missions.MissionContent

/**
 * A mission's content, shown as a card in the library of missions to start.
 */
data class MissionContentItem(
    val mission: MissionContent
)
