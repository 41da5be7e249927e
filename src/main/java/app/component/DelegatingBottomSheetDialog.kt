/*
 * Bottom sheet dialog that answers each DialogView and ErrorSubjectProvider member it overrides by
 * forwarding to a DialogView held only weakly, so the dialog does not keep that view alive.
 */
package app.component

import android.app.Activity
import app.common.errors.ErrorSubjectProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.awaits.DialogMessage
import app.awaits.DialogView
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference

open class DelegatingBottomSheetDialog(activity: Activity, baseViewDelegate: DialogView)
    : BottomSheetDialog(activity), ErrorSubjectProvider, DialogView {


    private val delegateRef: WeakReference<DialogView> = WeakReference(baseViewDelegate)

    /**
     * Resolved on every access; once the weakly held view has been collected, any forwarded call
     * throws IllegalArgumentException from requireNotNull.
     */
    private val delegate: DialogView
        get() = requireNotNull(delegateRef.get())


    /**
     * Goes through the delegate's qRxErrorInterface rather than the delegate's own errorSubject,
     * so errors reach the subject that qRxErrorInterface exposes.
     */
    override val errorSubject: PublishSubject<Throwable>
        get() = delegate.qRxErrorInterface.errorSubject

    override fun <T : Any?> getErrorDialog(throwable: Throwable): Observable<T> {
        return delegate.getErrorDialog(throwable)
    }

    override val ioScheduler: Scheduler
        get() = delegate.ioScheduler

    override val mainThreadScheduler: Scheduler
        get() = delegate.mainThreadScheduler

    override val pleaseWaitDialog: Observable<MaterialDialog>
        get() = delegate.pleaseWaitDialog


    override val qRxErrorInterface: ErrorSubjectProvider
        get() = delegate.qRxErrorInterface

    override fun finishActivity() {
        delegate.finishActivity()
    }

    override fun showSnackbar(resId: Int) {
        delegate.showSnackbar(resId)
    }

    override fun handleCommonExceptions(throwable: Throwable): Throwable? {
        return delegate.handleCommonExceptions(throwable)
    }

    /**
     * Suspends for as long as the delegate's createQDialogV2 does, then returns its Unit result.
     */
    override suspend fun createQDialogV2(qDialogV2: DialogMessage) {
        return delegate.createQDialogV2(qDialogV2)
    }
}
