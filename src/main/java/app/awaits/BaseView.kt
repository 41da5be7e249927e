/*
 * Contract a screen offers its presenter: io and main schedulers, a progress dialog stream, error
 * dialogs, snackbars and closing itself.
 */
package app.awaits

import app.common.errors.ErrorSubjectProvider
import com.afollestad.materialdialogs.MaterialDialog
import io.reactivex.Scheduler
import io.reactivex.Observable

interface BaseView {
    fun finishActivity()

    val pleaseWaitDialog: Observable<MaterialDialog>

    val qRxErrorInterface: ErrorSubjectProvider

    val mainThreadScheduler: Scheduler

    val ioScheduler: Scheduler

    fun <T> getErrorDialog(throwable: Throwable): Observable<T>

    fun showSnackbar(resId: Int)
}
