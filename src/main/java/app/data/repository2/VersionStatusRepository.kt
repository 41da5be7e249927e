package app.data.repository2

import app.banks.entity.VersionStatusEntity
import app.common.Optional
import app.repository2.RxDataRepository
import io.reactivex.f_2
import io.reactivex.w_2

class VersionStatusRepository(qStorage:RxDataRepository) : BaseRepository(qStorage) {
    /**
     * Optional, so subscribers must handle having no stored version status.
     */
    val versionStatus: f_2<Optional<VersionStatusEntity>>
        get() = storage.observeSettings().R(subscribeOn2)

    fun saveVersionStatus(versionStatus: VersionStatusEntity): w_2<VersionStatusEntity> =
        storage.updateSettings(versionStatus).q(subscribeOn2)
}
