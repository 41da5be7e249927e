package app.data.repository2

import app.banks.entity.VersionStatusEntity
import app.common.Optional
import app.repository2.RxDataRepository
import io.reactivex.Flowable as f_2
import io.reactivex.Single as w_2

class VersionStatusRepository(qStorage:RxDataRepository) : BaseRepository(qStorage) {
    /**
     * Optional, so subscribers must handle having no stored version status.
     */
    val versionStatus: f_2<Optional<VersionStatusEntity>>
        get() = storage.observeSettings().subscribeOn(subscribeOn2)

    fun saveVersionStatus(versionStatus: VersionStatusEntity): w_2<VersionStatusEntity> =
        storage.updateSettings(versionStatus).subscribeOn(subscribeOn2)
}
