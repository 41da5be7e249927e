/*
 * Drives the user-group conversion upsell screen: it shows the upsell as soon as it is
 * constructed, then showDialog sends a decline and navigateBack sends an accept through the
 * repository. Each request keeps its own disposable, runs on the view's IO scheduler, delivers on
 * its main-thread scheduler, waits for the please-wait dialog and turns errors into the view's
 * error dialog. On success it logs the matching analytics event and removes the stored upsell
 * preference. A decline then finishes the activity, and an accept shows the no-connection screen.
 * Both request methods dereference the view with !!, so they must run before detachView clears it.
 */
package usergroup.upsell

import app.analytics2.AnalyticsTracker
import app.common.errors.ErrorHandlingTransformer
import app.onboarding2.OnboardingUpsellView
import app.onboarding2.OnboardingView
import app.prefs.QPrefs
import app.usergroup3.UserGroupFactory
import com.torrevik.data.api.bodies.responses.UserGroupConversionUpsell
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.zipWith

class UserGroupConversionUpsellPresenter(
  view: OnboardingUpsellView,
  private val upsell: UserGroupConversionUpsell,
  private val userGroupRepository: UserGroupFactory,
  private val tracking: AnalyticsTracker,
  private val prefs: QPrefs
) : OnboardingView {

  private var view: OnboardingUpsellView? = view

  private var acceptDisposable: Disposable? = null
  private var declineDisposable: Disposable? = null

  init {
    view.showUpsell(upsell)
  }

  override fun detachView() {
    acceptDisposable?.dispose()
    acceptDisposable = null

    declineDisposable?.dispose()
    declineDisposable = null

    view = null
  }

  override fun showDialog() {
    // Disposes any earlier decline request, so repeated calls keep at most one running.
    declineDisposable?.dispose()

    declineDisposable =
        userGroupRepository
            .declineConversionUpsell()
            .observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))
            .subscribeOn(view!!.ioScheduler)
            .observeOn(view!!.mainThreadScheduler)
            .zipWith(view!!.pleaseWaitDialog)
            .onErrorResumeNext { t: Throwable -> onDeclineError(t) }
            .subscribe { onDeclineSuccess() }
  }

  private fun onDeclineSuccess() {
    tracking.logMelnoFenConversionDeclined()
    prefs.remove2("userGroupConversionUpsell")
    view?.finishActivity()
  }

  private fun <T> onDeclineError(throwable: Throwable): Observable<T> = view!!.getErrorDialog(throwable)

  override fun navigateBack() {
    // The same single-request rule as for a decline applies to the accept request.
    acceptDisposable?.dispose()

    acceptDisposable =
        userGroupRepository
            .acceptConversionUpsell()
            .observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))
            .subscribeOn(view!!.ioScheduler)
            .observeOn(view!!.mainThreadScheduler)
            .zipWith(view!!.pleaseWaitDialog)
            .onErrorResumeNext { t: Throwable -> onAcceptError(t) }
            .subscribe { onAcceptSuccess() }
  }

  private fun onAcceptSuccess() {
    tracking.logMelnoFenConversionAccepted()
    prefs.remove2("userGroupConversionUpsell")
    view?.showNoConnection()
  }

  private fun <T> onAcceptError(throwable: Throwable): Observable<T> = view!!.getErrorDialog(throwable)

  /**
   * Passes only the partner's first name from the upsell to the view's message.
   */
  override fun dismiss() {
    view?.showMessage(upsell.partner.firstName)
  }
}
