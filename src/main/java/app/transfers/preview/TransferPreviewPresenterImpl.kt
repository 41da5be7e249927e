/*
 * Loads a transfer preview for the current amount and hands it to the view. subscribeToPreview
 * reads the stored customer profile once and builds a transfer from the funding account to the
 * checking account. It then requests a preview and pairs it with the view's please-wait dialog
 * stream before rendering. Any error in the chain switches to the view's error dialog stream. Only
 * one subscription is held at a time; detachView disposes it and drops the view, so
 * subscribeToPreview needs an attached view.
 */
package app.transfers.preview

import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.common.rxutils.filterPresentFlowable
import app.customer.CustomerUseCases
import transfer2.TransferUseCaseFactory
import com.afollestad.materialdialogs.MaterialDialog
import com.torrevik.data.api.bodies.responses.TransferPreviewResponse
import com.torrevik.data.models.Cents
import com.torrevik.data.models.preferences.customer.CustomerInfo
import com.torrevik.transfers.contracts.TransferContract
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

class TransferPreviewPresenterImpl(view: TransferPreviewView,
                                   private var amount: Cents,
                                   private val customerRepository: CustomerUseCases,
                                   private val transferRepository: TransferUseCaseFactory)
    : TransferPreviewPresenter {

    private var view: TransferPreviewView? = view
    private var subscription: Disposable? = null
    /**
     * Keeps the constructor amount so restoreAmount can show it next to whatever setAmount stored
     * later.
     */
    private val initialAmount = amount

    override fun detachView() {
        subscription?.dispose()
        subscription = null
        view = null
    }

    override fun setAmount(cents: Cents) {
        amount = cents
        view?.showAmount(amount)
    }

    override fun restoreAmount() {
        view?.showAmountChange(initialAmount, amount)
    }

    override fun subscribeToPreview() {
        // Disposes any earlier preview chain so that repeated calls leave only one running.
        subscription?.dispose()

        // take(1) uses only the first stored profile. The amount is read when the holder is built.
        // zipWith emits a result only once pleaseWaitDialog has also emitted.
        subscription = customerRepository.customerProfile().observeDisk()
                .take(1)
                .filterPresentFlowable()
                .map(this::buildTransferHolder)
                .toObservable()
                .switchMap(this::loadTransferPreview)
                .observeOn(view!!.mainThreadScheduler)             // keep rendering on main thread
                .zipWith(view!!.pleaseWaitDialog, PreviewDialogUpdater())

                .onErrorResumeNext(Function { throwable: Throwable ->
                    view!!.getErrorDialog(throwable)
                })
                .subscribe { this.onPreviewLoaded(it) }
    }

    /**
     * Both accounts and their ids are asserted non-null. A missing one throws inside the map, and
     * that error goes to the error-dialog branch.
     */
    private fun buildTransferHolder(info: CustomerInfo) =
            TransferContract.TransferMoneyHolder(
                    fromId = info.accounts.fundingAccount!!.id!!,
                    toId = info.accounts.checkingAccount!!.id!!,
                    amount = amount)

    /**
     * Pairs the response with the holder it was requested for, so showPreview gets both together.
     */
    private fun loadTransferPreview(holder: TransferContract.TransferMoneyHolder)
            : Observable<Pair<TransferContract.TransferMoneyHolder, TransferPreviewResponse>> {

        return transferRepository.createTransferPreview(holder.toTransferMoneyRequest())
                .observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))
                .filterPresent()
                .map { Pair(holder, it) }
    }

    private fun onPreviewLoaded(pair: Pair<TransferContract.TransferMoneyHolder, TransferPreviewResponse>) {
        view?.showPreview(pair.first, pair.second)
    }

    /** Passes the preview result through once the please-wait dialog has been emitted. **/
    private class PreviewDialogUpdater : BiFunction<Pair<TransferContract.TransferMoneyHolder, TransferPreviewResponse>, MaterialDialog, Pair<TransferContract.TransferMoneyHolder, TransferPreviewResponse>> {
        /**
         * The dialog value is ignored; it only paces the zip.
         */
        override fun apply(pair: Pair<TransferContract.TransferMoneyHolder, TransferPreviewResponse>,
                           dialog: MaterialDialog) = pair
    }

}
