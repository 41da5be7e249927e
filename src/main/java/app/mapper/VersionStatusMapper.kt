/*
 * Carries one nullable status between its enum and its constant name: null stays null, and a
 * stored name that matches no VersionStatus.Status constant makes valueOf throw
 * IllegalArgumentException.
 */
package app.mapper

import app.banks.entity.VersionStatusEntity
import com.torrevik.data.models.VersionStatus

class VersionStatusMapper : EntityMapper<VersionStatusEntity, VersionStatus> {

    override fun toBo(entity: VersionStatusEntity): VersionStatus = with(entity) {
        VersionStatus(
            status?.let { VersionStatus.Status.valueOf(it) }
        )
    }

    override fun toEntity(bo: VersionStatus): VersionStatusEntity = with(bo) {
        VersionStatusEntity(
            status = status?.name
        )
    }
}
