/*
 * Loads notification settings into a NotificationSettingsView and saves toggles. Construction
 * starts an API fetch and a disk subscription that lasts until detach, and both deliver on the
 * main thread. A toggle flips the setting in place, reads the stored settings once, applies the
 * change, sends the settings to the API, and on completion fetches them from the API again.
 * detachView stops all three streams and drops the view.
 */
package app.notifications

import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.common.rxutils.filterPresentFlowable
import app.user.UserUseCases
import com.torrevik.data.models.NotificationSettings
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import profilecontract.NotificationSettingsPresenterContract
import profilecontract.NotificationSettingsView

/**
 * Shows the settings stored on the device (the disk stream subscribed in init), then the ones the
 * API answers with.
 */
class NotificationSettingsPresenter(
  view: NotificationSettingsView,
  private val userRepository: UserUseCases
) : NotificationSettingsPresenterContract {

  /**
   * API fetch started by loadSettings. Each reload disposes the previous fetch first.
   */
  private var subscription: Disposable? = null
  /**
   * Save chain from saveSetting. A new toggle cancels an unfinished save.
   */
  private var reloadSubscription: Disposable? = null

  /**
   * Nullable so detachView can release it. The view!! calls mean loadSettings and saveSetting must
   * not run after detach.
   */
  private var view: NotificationSettingsView? = view
  /**
   * Holds only the init disk subscription. The two API chains are tracked in their own fields.
   */
  private val disposables = CompositeDisposable()

  init {
    loadSettings()
    // Stays subscribed until detachView, so any later change to the stored settings is shown
    // again.
    userRepository.notificationSettingsUseCase().observeDisk()
        .filterPresentFlowable()
        .subscribeOn(view.ioScheduler)
        .observeOn(view.mainThreadScheduler)
        .subscribe {
          this@NotificationSettingsPresenter.view?.showSettings(it)
        }
        .addTo(disposables)
  }

  private fun loadSettings() {
    subscription?.dispose()
    subscription = userRepository.notificationSettingsUseCase()
        .observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))
        .subscribeOn(view!!.ioScheduler)
        .filterPresent()
        .observeOn(view!!.mainThreadScheduler)
        .onErrorResumeNext { throwable: Throwable -> view!!.getErrorDialog(throwable) }
        .subscribe { view?.showSettings(it) }
  }

  private fun saveSetting(setting: NotificationSettings.Setting) {
    reloadSubscription?.dispose()
    // take(1) reads the current stored settings once instead of following later changes.
    reloadSubscription = userRepository.notificationSettingsUseCase().observeDisk()
        .take(1)
        .filterPresentFlowable()
        .toObservable()
        .doOnNext {
          // Changes the emitted settings object in place, and switchMap sends that same object to
          // the API.
          it.updateSetting(setting)
        }
        .switchMap {
          userRepository.updateNotificationSettings(it).observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface)).filterPresent()
        }
        .subscribeOn(view!!.ioScheduler)
        .observeOn(view!!.mainThreadScheduler)
        .onErrorResumeNext { throwable: Throwable -> view!!.getErrorDialog(throwable) }
        .doOnComplete { loadSettings() }
        .subscribe()
  }

  override fun toggleSetting(notificationSetting: NotificationSettings.Setting) {
    // Mutates the caller's object before saving, so it keeps the flipped state even if the save
    // fails.
    notificationSetting.isEnabled = !notificationSetting.isEnabled
    saveSetting(notificationSetting)
  }

  override fun detachView() {
    disposables.dispose()
    // These two are not in disposables, so each is disposed and cleared on its own.
    subscription?.dispose()
    subscription = null
    reloadSubscription?.dispose()
    reloadSubscription = null
    view = null
  }
}
