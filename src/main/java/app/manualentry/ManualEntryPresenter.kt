/*
 * Drives a screen for adding, editing or deleting one manual budget entry. savePurchase builds a
 * purchase use case with the entry's id and the negated amount. deletePurchase runs a delete use
 * case for each true delete confirmation from the view. Both chains pair the API result with the
 * view's please-wait dialog stream, then move to the view's main-thread scheduler before finishing
 * the activity. detachView disposes both chains and drops the view, so save or delete called
 * afterwards throws on view!!.
 */
package app.manualentry

import app.budget.factory.BudgetUseCaseFactory
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.deposit2.DepositView
import app.deposit2.TransferView
import com.afollestad.materialdialogs.MaterialDialog
import com.torrevik.data.models.Cents
import com.torrevik.data.models.ManualEntry
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import org.joda.time.LocalDate

class ManualEntryPresenter(
    view: DepositView,
    private val budgetRepository: BudgetUseCaseFactory,
    private val manualEntry: ManualEntry?
) : TransferView {

    /**
     * Nullable and mutable so that detachView can release the view.
     */
    private var view: DepositView? = view

    private var saveSubscription: Disposable? = null
    private var deleteSubscription: Disposable? = null

    /**
     * Holds 0 when the presenter was built without an entry; that value is passed as the use case
     * id on every save.
     */
    private val entryId: Long = manualEntry?.id ?:0

    override fun deletePurchase() {
        deleteSubscription?.dispose()
        // Each true from confirmDelete starts a delete. switchMap drops a delete that is
        // still running when a newer confirmation arrives.
        deleteSubscription = view!!.confirmDelete()
            .filter(::isDeleteConfirmed)
            .switchMap(::deleteEntry)
            .onErrorResumeNext(::showDeleteError)
            .observeOn(view?.mainThreadScheduler)
            .subscribe(::onDeleteFinished)
    }

    override fun savePurchase(description: String, cents: Cents, date: LocalDate) {
        // Disposing the previous chain lets only the latest save reach onSaveFinished.
        saveSubscription?.dispose()
        // The amount is sent negated, so 1250 cents entered becomes -1250.
        val usecase =
            budgetRepository.createPurchaseUseCase(
                description = description,
                amount = cents.negate(),
                purchaseDate = date,
                id = entryId)

        // zipWith waits for one value from each side. onSaveFinished therefore runs only after
        // both the API result and a dialog emission have arrived.
        saveSubscription =
            usecase.observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))
                .filterPresent()
                .zipWith(view!!.pleaseWaitDialog, DialogZipper())
                .observeOn(view?.mainThreadScheduler)
                .subscribe(::onSaveFinished)
    }

    /**
     * Keeps the API result and discards the dialog. Both casts are unchecked, so a non-Boolean
     * result or a non-MaterialDialog second value throws ClassCastException inside the stream.
     */
    class DialogZipper :
        BiFunction<Any, Any, Boolean> {

        override fun apply(t1: Any, t2: Any): Boolean {
            val dialog = t2 as MaterialDialog
            return t1 as Boolean
        }

    }

    /**
     * Finishes the screen for any emitted value, false included, unlike onDeleteFinished.
     */
    private fun onSaveFinished(isSaved: Boolean) {
        view?.finishActivity()
    }

    /**
     * Requires manualEntry and its id to be non-null, otherwise !! throws when a confirmation
     * arrives.
     */
    private fun deleteEntry(isConfirmed: Boolean): ObservableSource<Boolean> {
        return budgetRepository.createDeleteBudgetPeriodUseCase(manualEntry!!.id!!)
            .observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))
            .filterPresent()
            .zipWith(view!!.pleaseWaitDialog,
                BiFunction<Boolean, MaterialDialog, Boolean> { isSuccess: Boolean, _: MaterialDialog -> isSuccess })
    }

    /**
     * A false result leaves the screen open.
     */
    private fun onDeleteFinished(isDeleted: Boolean) {
        if (isDeleted) {
            view?.finishActivity()
        }
    }

    /**
     * Replaces a failed chain with the observable from the view's error dialog. The confirmation
     * stream is then no longer followed, so later deletes need a fresh deletePurchase call.
     */
    private fun showDeleteError(throwable: Throwable): ObservableSource<Boolean>? {
        return this.view?.getErrorDialog(throwable)
    }

    override fun detachView() {
        saveSubscription?.dispose()
        deleteSubscription?.dispose()
        view = null
    }

    /**
     * Works as an identity filter: only true confirmations go on to a delete.
     */
    private fun isDeleteConfirmed(wantToDelete: Boolean): Boolean {
        return wantToDelete
    }
}
