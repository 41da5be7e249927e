/*
 * Takes a recipient from the view by reference code, stores it through the repository, and closes
 * the view's activity once the store succeeds and the please-wait dialog has emitted. detachView
 * disposes subscriptions and drops the view, after which loadRecipient returns early.
 */
package daltetro.recipient

import app.dralevex.DalteTroFactory
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import com.torrevik.data.models.Recipient
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class RecipientPresenterImpl(
  view: RecipientView,
  private val referenceCode: String,
  private val dalteTroRepository: DalteTroFactory
) : RecipientPresenter {
  private var recipientSubscription: Disposable? = null
  private var pendingSubscription: Disposable? = null
  private var view: RecipientView? = null

  init {
    this.view = view
  }

  /**
   * Disposing before clearing the view keeps pending callbacks from reaching a detached view.
   */
  override fun detachView() {
    if (recipientSubscription != null) {
      recipientSubscription!!.dispose()
      recipientSubscription =
        null
    }
    if (pendingSubscription != null) {
      pendingSubscription!!.dispose()
      pendingSubscription =
        null
    }
    view = null
  }

  override fun loadRecipient() {
    if (view != null && view!!.isAttached) {
      // Returns silently when the view has no recipient for this code.
      val recipient: Recipient =
        view!!.getRecipient(referenceCode) ?: return

      // Cancels any earlier request so repeated calls leave only one store running.
      recipientSubscription?.dispose()
      recipientSubscription = dalteTroRepository
          .storeRecipient(recipient)
          .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
          .filterPresent()
          .subscribeOn(view!!.ioScheduler)
          .observeOn(view!!.mainThreadScheduler)
          // waits for the please-wait dialog before emitting the recipient
          .zipWith(view!!.pleaseWaitDialog, RecipientZipper())
          .onErrorResumeNext(object : Function<Throwable, ObservableSource<Recipient>> {
            // Any error is replaced by whatever the view's error dialog observable emits.
            override fun apply(throwable: Throwable): ObservableSource<Recipient> {
              return view!!.getErrorDialog(throwable)
            }
          })
          .subscribe(object : Consumer<Recipient> {
            override fun accept(recipient: Recipient) {
              // Guards against detachView having cleared the view before emission.
              if (view != null) {
                view!!.finishActivity()
              }
            }
          })
    }

  }
}
