/*
 * Caches notification settings in preferences. apiObservable fetches them, writes them under
 * PREF_KEY and then emits them in an Optional. diskFlowable reads the stored JSON back with the
 * prefs' Gson instance.
 */
package app.user2

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.prefs.QPrefs
import app.repository.AccountRepository
import com.torrevik.data.models.NotificationSettings
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable

class NotificationSettingsUseCase(private val userApiRepository: AccountRepository, private val prefs: QPrefs) : ApiDiskSource<Optional<NotificationSettings>, NotificationSettings>() {

    override fun apiObservable() =
      userApiRepository.getNotificationSettings()
        .switchMap(this::saveSettings)
        .map(this::toOptional)

    /**
     * defer postpones the preferences read until subscription, so each subscriber sees what is
     * stored at that moment. LATEST keeps only the newest item under backpressure.
     */
    override fun diskFlowable() =
      Observable.defer(this::loadCachedSettings).toFlowable(BackpressureStrategy.LATEST)

    /**
     * putObject runs as soon as saveSettings is called, before the returned Observable is
     * subscribed; the map discards its result and passes the settings on.
     */
    private fun saveSettings(notificationSettings: NotificationSettings) =
      Observable.just(prefs.putObject(PREF_KEY, notificationSettings))
        .map {
          notificationSettings
        }

    private fun toOptional(it: NotificationSettings) = Optional.of(it)

    private fun loadCachedSettings(): Observable<Optional<NotificationSettings>> {
      // An absent key yields null here instead of handing a missing string to Gson.
      val settings = if (prefs.prefs.contains(PREF_KEY)) {
        prefs.gson.fromJson<NotificationSettings>(prefs.prefs.getString(PREF_KEY, null), NotificationSettings::class.java)
      } else {
        null
      }

      return Observable.just(Optional.of(settings))
    }

    companion object {
      /**
       * Reads and writes share this key, so renaming it leaves earlier cached settings unread.
       */
      private const val PREF_KEY = "notificationSettings"
    }
  }
