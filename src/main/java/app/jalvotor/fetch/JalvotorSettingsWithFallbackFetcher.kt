/*
 * Pairs the API deposit settings with a stored copy. Each API response carrying settings is saved
 * to disk and re-emitted as a business object, while the disk stream serves whatever settings are
 * stored. Both sides emit Optionals, so an absent value is still delivered as an item.
 */
package app.jalvotor.fetch

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.banks.entity.JalvotorSettingsEntity
import app.data.repository2.JalvotorRepository as DiskJalvotorRepository
import app.jalvotor.JalvotorRepository
import jalvotor.mapper.JalvotorSettingsMapper
import com.torrevik.data.models.jalvotor.JalvotorSettings
import talrotro.JalvotorDepositSettingsResponse
import io.reactivex.Flowable
import io.reactivex.Observable

class JalvotorSettingsWithFallbackFetcher (private val apiRepository: JalvotorRepository,
                                        private val diskRepository: DiskJalvotorRepository,
                                        private val jalvotorSettingsMapper: JalvotorSettingsMapper) : ApiDiskSource<Optional<JalvotorSettings>, JalvotorSettings>() {

    /**
     * switchMap cancels a pending save when observeDepositSettings emits a newer response.
     */
    override fun apiObservable(): Observable<Optional<JalvotorSettings>> =
            apiRepository.observeDepositSettings().switchMap{
                switchToDisplaySettings(it)}

    /**
     * When no settings entity is stored, this emits an empty Optional rather than skipping the
     * item.
     */
    override fun diskFlowable(): Flowable<Optional<JalvotorSettings>> =
            diskRepository.getJalvotorSettings().map { it.mapDiskSettings() }

    /**
     * Follows the same save-then-map path as the cancel flow, but is fed by
     * observeDepositSettings. Null settings emit an empty Optional and leave disk untouched.
     */
    private fun switchToDisplaySettings(response: Optional<JalvotorDepositSettingsResponse>): Observable<Optional<JalvotorSettings>> {
        return  response.orNull?.settings?.let {
            diskRepository.saveJalvotorSettings(jalvotorSettingsMapper.toEntity(it))
                    .toObservable()
                    .map { settings -> Optional.of(jalvotorSettingsMapper.toBo(settings)) }
        } ?: run { Observable.just(Optional.empty())}
    }

    /**
     * A stored entity is converted with toBo. An empty Optional maps to Optional.empty() without
     * calling the mapper.
     */
    private fun Optional<JalvotorSettingsEntity>.mapDiskSettings(): Optional<JalvotorSettings> {
        return orNull?.let { jalvotorSettingsEntity: JalvotorSettingsEntity ->
            Optional.of(jalvotorSettingsMapper.toBo(jalvotorSettingsEntity))
        } ?: Optional.empty()
    }
}
