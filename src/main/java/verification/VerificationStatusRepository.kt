/*
 * Supplies the version status from the network and from local storage, both as optional business
 * objects. The API path fetches a status, stores it through the disk repository, then maps the
 * saved entity back. The disk path maps whatever is stored, or yields empty.
 */
package verification

import app.banks.entity.VersionStatusEntity
import app.common.Optional
import app.common.rx.ApiDiskSource
import app.data.repository2.VersionStatusRepository
import app.mapper.VersionStatusMapper
import app.repository.VersionCheckClient
import com.torrevik.data.models.VersionStatus
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableSource

class VerificationStatusRepository(
    private val verificationApiRepository: VersionCheckClient,
    private val verificationDiskRepository: VersionStatusRepository,
    private val versionStatusMapper: VersionStatusMapper
) : ApiDiskSource<Optional<VersionStatus>, VersionStatus>() {

  override fun apiObservable(): Observable<Optional<VersionStatus>> {
    // switchMap disposes the pending save of an earlier status when a newer one arrives, so only
    // the latest saved entity flows on.
    return verificationApiRepository.verifyVersion().switchMap {
      saveToDisk(it)
    }.map {
      mapApiResult(it)
    }
  }

  private fun saveToDisk(versionStatus: VersionStatus): ObservableSource<VersionStatusEntity> {
    return verificationDiskRepository.saveVersionStatus(
        versionStatusMapper.toEntity(versionStatus)
    ).toObservable()
  }

  override fun diskFlowable(): Flowable<Optional<VersionStatus>> {
    return verificationDiskRepository.versionStatus.map {
      mapDiskResult(it)
    }
  }

  private fun mapApiResult(it: VersionStatusEntity): Optional<VersionStatus> {
    return Optional.of(versionStatusMapper.toBo(it))
  }

  private fun mapDiskResult(it: Optional<VersionStatusEntity>): Optional<VersionStatus> {
    // An empty stored value maps to Optional.empty() instead of reaching the mapper.
    return it.orNull?.let { Optional.of(versionStatusMapper.toBo(it)) }
        ?: Optional.empty()
  }
}
