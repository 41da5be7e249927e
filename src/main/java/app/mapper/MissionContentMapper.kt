/*
 * Stores a MissionContent as one Gson JSON string beside its key, and rebuilds it by parsing that
 * string back into the model.
 */
package app.mapper

import app.banks.entity.MissionContentEntity
import com.torrevik.data.models.missions.MissionContent
import com.google.gson.Gson

class MissionContentMapper(private val gson: Gson) : EntityMapper<MissionContentEntity, MissionContent> {

    override fun toBo(entity: MissionContentEntity): MissionContent =
        gson.fromJson(entity.missionContentJson, MissionContent::class.java)

    /**
     * The whole model, its key included, goes into the JSON text.
     */
    override fun toEntity(bo: MissionContent): MissionContentEntity = with(bo) {
        MissionContentEntity(
            missionKey = this.key,
            missionContentJson = gson.toJson(this)
        )
    }
}
