/*
 * Drives a recipient list screen by turning repository calls and verification into RxJava streams
 * and sending the results to the attached view. Loading on resume and reloading after a delete
 * both subscribe on the view's IO scheduler and deliver on its main-thread scheduler. Both are
 * zipped with the view's wait-dialog stream, so a list is shown only once a dialog item pairs with
 * it. Each action holds its own Disposable and disposes the previous one before it starts, and
 * detachView disposes all three and releases the view.
 */
package app.injection.checkrecipient

import app.dralevex.DalteTroFactory
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import com.torrevik.data.models.Recipient
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class DalteTroPresenterImpl(view: DalteTroView,
                       private val dalteTroRepository: DalteTroFactory): DalteTroPresenter {

  /**
   * Nullable so detachView can release it. checkVerification, deleteRecipient and onResume
   * dereference it with !!, so they must only run while a view is attached.
   */
  private var view: DalteTroView? = view

  private var resumeSubscription: Disposable? = null
  private var recipientsSubscription: Disposable? = null
  private var verificationSubscription: Disposable? = null

  override fun checkVerification() {
    verificationSubscription?.dispose()

    // When verification is required, only true values reach onVerified. An error is replaced by
    // the error-dialog stream, and its items reach onVerified unfiltered because the fallback sits
    // after the filter.
    verificationSubscription = if (view!!.isVerificationRequired()) {
      view!!.observeVerification()
          .filter(::isVerified)
          .onErrorResumeNext(::showErrorOnVerify)
          .subscribe(::onVerified)
    } else {
      // Otherwise the request stream is subscribed with no handlers, so its values and errors go
      // unhandled here.
      view!!.requestVerification().subscribe()
    }
  }

  override fun deleteRecipient(recipient: Recipient) {
    recipientsSubscription?.dispose()

    // A null recipient id throws here. Each delete result starts a fresh getRecipients call
    // through switchMap, which drops any reload still running when another result arrives.
    recipientsSubscription = dalteTroRepository.deleteRecipient(recipient.id!!)
        .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
        .filterPresent()
        .switchMap { loadRecipientsAfterVerify(it) }
        .subscribeOn(view!!.ioScheduler)
        .observeOn(view!!.mainThreadScheduler)
        .onErrorResumeNext(::showErrorOnRefresh)
        .zipWith(view!!.pleaseWaitDialog, RefreshRecipientsZipper())
        .subscribe(::updateRecipients)
  }

  override fun onResume() {
    resumeSubscription?.dispose()

    resumeSubscription = dalteTroRepository.getRecipients()
        .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
        .filterPresent()
        .subscribeOn(view!!.ioScheduler)
        .observeOn(view!!.mainThreadScheduler)
        .onErrorResumeNext(::showErrorOnResume)
        .zipWith(view!!.pleaseWaitDialog, RecipientsZipper())
        .subscribe(::updateRecipientsOnResume)
  }

  override fun detachView() {
    resumeSubscription?.dispose()
    resumeSubscription = null

    recipientsSubscription?.dispose()
    recipientsSubscription = null

    verificationSubscription?.dispose()
    verificationSubscription = null

    view = null
  }

  override fun onReferenceCode(referenceCode: String) {
    view?.run {
      showReferenceCode(referenceCode)
    }
  }

  override fun selectRecipient(recipient: Recipient) {
    view?.onRecipientSelected(recipient.id!!)
  }

  private fun updateRecipients(recipients: List<Recipient>) {
    view?.run {
      showRecipients(recipients)
    }
  }

  private fun updateRecipientsOnResume(recipients: List<Recipient>) {
    view?.run {
      showRecipients(recipients)
    }
  }

  private fun isVerified(verified: Boolean) = verified
  private fun showErrorOnVerify(throwable: Throwable): Observable<Boolean> = view!!.getErrorDialog(throwable)
  private fun onVerified(verified: Boolean) = view?.hideLoading()
  private fun showErrorOnRefresh(throwable: Throwable): Observable<List<Recipient>> = view!!.getErrorDialog(throwable)
  private fun showErrorOnResume(throwable: Throwable): Observable<List<Recipient>> = view!!.getErrorDialog(throwable)
  /**
   * The incoming value is never read; it only triggers the reload.
   */
  private fun loadRecipientsAfterVerify(verified: Boolean) =
      dalteTroRepository.getRecipients()
          .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
          .filterPresent()
}
