/*
 * Sends notification settings to the API. The settings the server returns are then written to
 * QPrefs under the key "notificationSettings" and emitted as an Optional. Nothing is read from
 * disk.
 */
package app.user2

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.prefs.QPrefs
import app.repository.AccountRepository
import com.torrevik.data.models.NotificationSettings
import io.reactivex.Flowable
import io.reactivex.Observable

class SaveNotificationSettingsFlow(
    private val userApiRepository: AccountRepository,
    private val prefs: QPrefs,
    private val notificationSettings: NotificationSettings
) : ApiDiskSource<Any, NotificationSettings?>() {
    override fun apiObservable(): Observable<Optional<NotificationSettings?>> =
        userApiRepository.saveNotificationSettings(notificationSettings)
            .switchMap { saveAndApply(it) }
            .map { it.toOptional() }

    override fun diskFlowable(): Flowable<Any> {
        return Flowable.empty()
    }

    /**
     * putObject runs as soon as saveAndApply is called, before just wraps its Boolean result; the
     * map then swaps that Boolean for the settings.
     */
    private fun saveAndApply(settings: NotificationSettings) =
        Observable.just(prefs.putObject("notificationSettings", settings))
            .map { keepSettings(settings, it) }


    /**
     * Returns the settings unchanged whatever Boolean is passed, so the stored settings are what
     * the caller gets.
     */
    private fun keepSettings(notificationSettings: NotificationSettings, it: Boolean) = notificationSettings

    private fun NotificationSettings.toOptional(): Optional<NotificationSettings?> = Optional.of(this)
}
