/*
 * Streams the optional stored version status and updates it through storage, with each call
 * subscribing on the base class's IO scheduler.
 */
package app.data.repository2

import app.banks.entity.VersionStatusEntity
import app.common.Optional
import app.repository2.RxDataRepository
import io.reactivex.Flowable
import io.reactivex.Single

class VersionStatusRepository(qStorage:RxDataRepository) : BaseRepository(qStorage) {
    val versionStatus: Flowable<Optional<VersionStatusEntity>>
        get() = storage.observeVersionStatus().subscribeOn(subscribeOn2)

    fun saveVersionStatus(versionStatus: VersionStatusEntity): Single<VersionStatusEntity> =
        storage.updateVersionStatus(versionStatus).subscribeOn(subscribeOn2)
}
