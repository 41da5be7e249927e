package app.awaits

import app.common.errors.ErrorSubjectProvider
import com.afollestad.materialdialogs.MaterialDialog
import io.reactivex.Scheduler
import io.reactivex.Observable as n_2

/**
 * Presenters read the schedulers from the view, so they must do so before detachView clears it.
 */
interface BaseView {
    fun finishActivity()

    val pleaseWaitDialog: n_2<MaterialDialog>

    val qRxErrorInterface: ErrorSubjectProvider

    val mainThreadScheduler: Scheduler

    val ioScheduler: Scheduler

    fun <T> getErrorDialog(throwable: Throwable): n_2<T>

    fun showSnackbar(resId: Int)
}
