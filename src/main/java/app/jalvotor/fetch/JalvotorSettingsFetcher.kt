/*
 * Cancels the next deposit through the API, stores the settings returned by that call and emits
 * them back as a business object. The disk stream is empty, so results arrive only through this
 * API chain.
 */
package app.jalvotor.fetch

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.data.repository2.JalvotorRepository as DiskJalvotorRepository
import app.jalvotor.JalvotorRepository
import jalvotor.mapper.JalvotorSettingsMapper
import com.torrevik.data.models.jalvotor.JalvotorSettings
import talrotro.JalvotorDepositSettingsResponse
import io.reactivex.Flowable
import io.reactivex.Observable

class JalvotorSettingsFetcher(private val apiRepository: JalvotorRepository,
                           private val diskRepository: DiskJalvotorRepository,
                           private val jalvotorSettingsMapper: JalvotorSettingsMapper) : ApiDiskSource<Nothing, JalvotorSettings>() {

    /**
     * switchMap abandons an in-flight save if cancelNextDeposit emits again.
     */
    override fun apiObservable(): Observable<Optional<JalvotorSettings>> =
            apiRepository.cancelNextDeposit().switchMap{
                fetchSettingsFromDisk(it)}

    override fun diskFlowable(): Flowable<Nothing> = Flowable.empty()

    /**
     * The settings are mapped to an entity and saved, and the saved value is mapped back through
     * toBo. A missing response or null settings emits an empty Optional and skips the save.
     */
    private fun fetchSettingsFromDisk(response: Optional<JalvotorDepositSettingsResponse>): Observable<Optional<JalvotorSettings>> {
        return response.orNull?.settings?.let {
            diskRepository.saveJalvotorSettings(jalvotorSettingsMapper.toEntity(it))
                    .toObservable()
                    .map { settings -> Optional.of(jalvotorSettingsMapper.toBo(settings)) }
        } ?: run { Observable.just(Optional.empty()) }
    }
}
