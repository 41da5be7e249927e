/*
 * Bottom-sheet dialog fragment that meets DialogView by forwarding each overridden member to the
 * hosting activity, cast to BaseActivity. This covers schedulers, the error subject, the wait
 * dialog, snackbars, error dialogs and finishing. Each forward wraps qActivity in requireNotNull,
 * so a call throws IllegalArgumentException while the fragment is detached or hosted by an
 * activity that is not a BaseActivity.
 */
package com.torrevik.fragments

import activitybase.BaseActivity

import app.awaits.DialogMessage
import app.awaits.DialogView
import app.common.errors.ErrorSubjectProvider

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import io.reactivex.Scheduler
import io.reactivex.Observable

/**
 *
 * Generic bottom sheet dialog to be extended from.
 * Proxies all BaseActivity functions so you can call them from within a Fragment
 *
 */
open class QBottomSheetFragment : BottomSheetDialogFragment(), DialogView {

    /**
     * Unlike QFragment, the schedulers also come from the activity here, so even they need an
     * attached BaseActivity.
     */
    override val ioScheduler: Scheduler get() = requireNotNull(qActivity).ioScheduler

    override val mainThreadScheduler: Scheduler get() = requireNotNull(qActivity).mainThreadScheduler

    override val qRxErrorInterface: ErrorSubjectProvider get() = requireNotNull(qActivity).qRxErrorInterface

    override val pleaseWaitDialog: Observable<MaterialDialog> get() = requireNotNull(qActivity).pleaseWaitDialog

    override fun finishActivity() = requireNotNull(qActivity).finishActivity()

    override fun showSnackbar(resId: Int) = requireNotNull(qActivity).showSnackbar(resId)

    override fun handleCommonExceptions(throwable: Throwable): Throwable? =
        requireNotNull(qActivity).handleCommonExceptions(throwable)

    override suspend fun createQDialogV2(qDialogV2: DialogMessage) = requireNotNull(qActivity).createQDialogV2(qDialogV2)

    override fun <T> getErrorDialog(throwable: Throwable): Observable<T> = requireNotNull(qActivity).getErrorDialog(throwable)

    /**
     * Recomputed with an as? cast on every access and never cached; null when detached or when the
     * host is another activity type.
     */
    val qActivity: BaseActivity?
        get() = activity as? BaseActivity
}
