/*
 * Drives the direct-deposit signature step. On creation it logs a view event and reads the stored
 * user once, passing the user's display name to setEmployer. uploadAvatar sends a
 * DirectDepositRequest, built from the fixed employer and deposit, together with the uploaded
 * bytes. Each result is paired with the please-wait dialog stream. Errors are swapped for the
 * view's error dialog, and success tells the view to show the next step. detachView disposes both
 * subscriptions and drops the view.
 */
package app.onboarding3

import app.analytics2.AnalyticsTracker
import app.common.Optional
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresentFlowable
import app.directdeposit.DirectDepositFactory
import app.user.UserUseCases
import com.afollestad.materialdialogs.MaterialDialog
import com.torrevik.data.api.bodies.requests.DirectDepositRequest
import com.torrevik.data.models.Deposit
import com.torrevik.data.models.User
import funding2.AvatarUploadView
import funding2.EmployerEntryView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.zipWith

internal class DirectDepositPresenter(
  view: EmployerEntryView,
  private val directDepositRepository: DirectDepositFactory,
  userRepository: UserUseCases,
  tracking: AnalyticsTracker,
  private val employer: String,
  private val deposit: Deposit
) : AvatarUploadView {
  private var userSubscription: Disposable? = null
  private var submitSubscription: Disposable? = null
  private var view: EmployerEntryView? = view

  init {
    tracking.logDirectDepositSignatureViewed()
    userSubscription = userRepository.getUser()
        .observeDisk()
        .take(1L)
        .filterPresentFlowable()
        .subscribe { onUserLoaded(it) }
  }

  private fun onUserLoaded(user: User) {
    view?.setEmployer(user.displayName)
  }

  /**
   * The error transformer is built from the current view, so this throws if it runs after
   * detachView.
   */
  private fun submitDirectDeposit(it: ByteArray) =
      directDepositRepository.newDirectDeposit(DirectDepositRequest(employer, deposit), it)
          .observeApi(ErrorHandlingTransformer.factory.create(requireNotNull(view).qRxErrorInterface))

  /**
   * Replaces a failed submission with the view's error dialog stream. It also throws if the view
   * is already detached.
   */
  private fun handleSubmitError(throwable: Throwable) = requireNotNull(view).getErrorDialog<Optional<Any>>(throwable)

  private fun onSubmitSuccess(result: Optional<Any?>) {
    view?.showNext()
  }

  override fun detachView() {
    userSubscription?.dispose()
    userSubscription = null
    submitSubscription?.dispose()
    submitSubscription = null
    view = null
  }

  override fun uploadAvatar(byteArrayObservable: Observable<ByteArray>) {
    // Disposing first keeps only one upload chain live. switchMap then cancels an in-flight
    // request when new bytes arrive. zipWith holds each result until the please-wait dialog emits
    // a matching item.
    submitSubscription?.dispose()
    // Tie the upload to the please-wait dialog.
    submitSubscription = byteArrayObservable
        .switchMap { submitDirectDeposit(it) }
        .zipWith(requireNotNull(view).pleaseWaitDialog) { result, _: MaterialDialog -> result }
        .onErrorResumeNext(Function { throwable: Throwable -> handleSubmitError(throwable) })
        .subscribe { onSubmitSuccess(it as Optional<Any?>) }
  }
}
