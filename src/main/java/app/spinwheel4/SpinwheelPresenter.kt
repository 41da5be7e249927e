/*
 * Loads a Spinwheel token through the use case factory, caches the response and hands its fields
 * to the view's initSpinwheel. It also marks loans as created and shows the wheel content after a
 * fixed delay. Each operation keeps its own Disposable, which is disposed before a new request
 * replaces it, and release disposes all three and drops the view. Requests read view!! while
 * building their streams, so they must be started before release.
 */
package app.spinwheel4

import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.spinwheel.contract.SpinwheelContract
import app.spinwheel.contract.SpinwheelView
import app.spinwheel2.SpinwheelUseCaseFactory
import com.torrevik.data.api.bodies.responses.SpinwheelTokenResponse
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class SpinwheelPresenter(
  view: SpinwheelView,
  spinwheelRepository: SpinwheelUseCaseFactory
) : SpinwheelContract {
  /**
   * Nulled by release; callbacks check it because a result can arrive after release.
   */
  private var view: SpinwheelView? = null
  private val spinwheelRepository: SpinwheelUseCaseFactory
  private var tokenSubscription: Disposable? = null
  private var retrySubscription: Disposable? = null
  private var delaySubscription: Disposable? = null
  /**
   * Set by the first successful token load; once it is initialized, loadToken reuses it without
   * another request.
   */
  lateinit var spinwheelTokenResponse: SpinwheelTokenResponse

  init {
    this.spinwheelRepository = spinwheelRepository
    this.view = view
  }

  override fun loadToken() {
    if (this::spinwheelTokenResponse.isInitialized) {
      if (view != null) view!!.initSpinwheel(
        spinwheelTokenResponse.token, spinwheelTokenResponse.environment,
        spinwheelTokenResponse.enableRefinance, spinwheelTokenResponse.enableOneTimePayment, spinwheelTokenResponse.enableAutoDebit
      )
    } else {
      // Cancels an earlier token request, so at most one is in flight.
      if (tokenSubscription != null) tokenSubscription!!.dispose()
      // Errors are replaced by the stream from the view's getErrorDialog, and results are moved to
      // the view's main-thread scheduler. Only values passing filterPresent reach the subscriber.
      tokenSubscription = spinwheelRepository.createTokenUseCase().observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
        .onErrorResumeNext { error: Throwable -> view!!.getErrorDialog(error) }
        .observeOn(view!!.mainThreadScheduler)
        .filterPresent()
        .subscribe { spinwheelTokenResponse ->
          this.spinwheelTokenResponse = spinwheelTokenResponse
          // Checked again because release may have run while the request was pending.
          if (view != null) {
            view!!.initSpinwheel(
              spinwheelTokenResponse.token,
              spinwheelTokenResponse.environment,
              spinwheelTokenResponse.enableRefinance,
              spinwheelTokenResponse.enableOneTimePayment,
              spinwheelTokenResponse.enableAutoDebit
            )
          }
        }
    }
  }

  override fun markLoansCreated() {
    if (retrySubscription != null) retrySubscription!!.dispose()
    // Result values are ignored; only errors reach the view, through its error dialog.
    retrySubscription = spinwheelRepository.createMarkCreatedUseCase().observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
      .onErrorResumeNext { error: Throwable -> view!!.getErrorDialog(error) }
      .observeOn(view!!.mainThreadScheduler)
      .subscribe()
  }

  override fun release() {
    if (tokenSubscription != null) tokenSubscription!!.dispose()
    tokenSubscription = null
    if (retrySubscription != null) retrySubscription!!.dispose()
    retrySubscription = null
    if (delaySubscription != null) delaySubscription!!.dispose()
    delaySubscription = null
    view = null
  }

  override fun onRetry() {
    // Only shows the loading state; it does not restart loadToken.
    if (view != null) view!!.showLoading()
  }

  override fun showDelayedWheel() {
    if (delaySubscription != null) delaySubscription!!.dispose()
    // Disposing the earlier subscription restarts the timer, so showContent runs three seconds
    // after the latest call.
    delaySubscription = Observable.just(true)
      .delay(3, TimeUnit.SECONDS)
      .observeOn(view!!.mainThreadScheduler)
      .subscribe { success -> if (view != null) view!!.showContent() }
  }
}
