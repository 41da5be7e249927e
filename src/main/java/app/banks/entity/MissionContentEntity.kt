/*
 * Room table row pairing a mission key with its content stored as JSON text.
 */
package app.banks.entity

import androidx.room.Index

@androidx.room.Entity(
    primaryKeys = ["id"],
    indices = [Index(unique = true, value = ["id"])]
)
data class MissionContentEntity (
    val id : Long? = null,
    val missionKey : String?,
    val missionContentJson: String?
) : Entity
