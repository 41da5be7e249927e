/*
 * Drives a form screen for answering a group invite identified by inviteCode. On construction it
 * fetches the invite details, waits for the please-wait dialog stream, and fills the form. A load
 * failure shows an error dialog that closes the screen when it completes. showProgress accepts the
 * invite and then syncs the user's groups before dismissing. hideKeyboard declines the invite and
 * finishes the screen. detachView disposes all four subscriptions and drops the view, after which
 * calls that reach view!! throw.
 */
package usergroup.presenter

import app.analytics2.AnalyticsTracker
import app.common.Optional
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.presentation.FormScreen
import app.presentation.Screen
import app.usergroup3.UserGroupFactory
import com.torrevik.data.api.bodies.responses.UserGroupInviteInfo
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.zipWith

/**
 * Presenter for a page which allows a user to accept or decline an invitation to join a UserGroup.
 */
class UserGroupInvitePresenter(
    view: FormScreen,
    private val inviteCode: String,
    private val userGroupRepository: UserGroupFactory,
    private val tracking: AnalyticsTracker
) : Screen {

  private var loadSubscription: Disposable? = null
  private var acceptSubscription: Disposable? = null
  private var declineSubscription: Disposable? = null
  private var errorSubscription: Disposable? = null
  /**
   * The field starts null and is set in init, so detachView can release the screen.
   */
  private var view: FormScreen? = null

  init {
    this.view = view

    loadSubscription = userGroupRepository.fetchInviteInfo(inviteCode)
      .observeApi(ErrorHandlingTransformer.factory.create(view.qRxErrorInterface))
      .filterPresent()
      .subscribeOn(view.ioScheduler)
      .zipWith(view.pleaseWaitDialog, BiFunction { info: UserGroupInviteInfo, _ -> info })
      .observeOn(view.mainThreadScheduler)
      .subscribe({ this.showInviteInfo(view, it) }, { this.onLoadError(it) })
  }

  /**
   * Populates the screen with information about this Invite Id from the API response.
   */
  private fun showInviteInfo(view: FormScreen, info: UserGroupInviteInfo) {
    view.fillForm(
        info.title,
        info.description,
        info.joinButton,
        info.declineButton,
        info.firstName,
        info.lastName,
        info.avatarUrl
    )
  }

  private fun onLoadError(throwable: Throwable) {
    showError(throwable)
  }

  //
  // Overrides
  //

  override fun showProgress() {
    acceptSubscription?.dispose()

    // Disposing first ensures only one accept chain is active. The switchMap to syncUserGroup
    // means onAccepted waits for the group sync to emit, not just for the accept call.
    acceptSubscription = userGroupRepository.acceptInviteLink(inviteCode)
        .observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))
          .switchMap { syncUserGroup(it) }
          .subscribeOn(view!!.ioScheduler)
          .observeOn(view!!.mainThreadScheduler)
          .zipWith(view!!.pleaseWaitDialog, BiFunction { accept: Optional<*>, _ -> accept })
          .onErrorResumeNext(Function { throwable: Throwable -> acceptErrorHandler(throwable) })
          .subscribe { onAccepted(it) }
  }


  private fun <T> acceptErrorHandler(throwable: Throwable): ObservableSource<out T> {
    return view!!.getErrorDialog(throwable)
  }

  private fun onAccepted(it: Optional<*>) {
    tracking.logMelnoFenInviteAccepted()
    view?.dismiss()
  }

  override fun hideKeyboard() {
    declineSubscription?.dispose()

    // Unlike accept, the decline chain has no group sync step; it finishes the activity once the
    // decline result and a dialog emission are paired.
    declineSubscription = userGroupRepository.declineInviteLink(inviteCode)
        .observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))
          .subscribeOn(view!!.ioScheduler)
          .observeOn(view!!.mainThreadScheduler)
          .zipWith(view!!.pleaseWaitDialog)
          .onErrorResumeNext(Function { throwable: Throwable -> declineErrorHandler(throwable) })
          .subscribe { onDeclined(it) }
  }

  private fun <T> declineErrorHandler(throwable: Throwable): ObservableSource<out T> {
    return view!!.getErrorDialog(throwable)
  }

  private fun onDeclined(it: Any) {
    tracking.logMelnoFenInviteDeclined()
    view?.finishActivity()
  }

  override fun refresh() {
    view?.showError()
  }

  private fun syncUserGroup(it: Optional<*>) =
      userGroupRepository.syncUserGroupAccounts()
        .observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))

  override fun detachView() {
    loadSubscription?.dispose().also { loadSubscription = null }
    acceptSubscription?.dispose().also { acceptSubscription = null }
    declineSubscription?.dispose().also { declineSubscription = null }
    errorSubscription?.dispose().also { errorSubscription = null }
    view = null
  }

  private fun showError(throwable: Throwable) {
    view?.let { view ->
      errorSubscription?.dispose()

      // Disposing the earlier error subscription keeps one error dialog active. The screen
      // finishes when the dialog's observable completes, and nothing happens if the view was
      // already detached.
      errorSubscription = view.getErrorDialog<Any>(throwable)
          .doOnComplete { view.finishActivity() }
          .observeOn(view.mainThreadScheduler)
          .subscribe()
    }
  }
}
