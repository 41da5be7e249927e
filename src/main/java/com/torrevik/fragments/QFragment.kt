/*
 * Base fragment that meets DialogView mostly by delegating to the hosting BaseActivity through
 * qActivity. It also adds helpers for finishing with a transition and for setting up a collapsing
 * toolbar. Only the two schedulers are resolved without the activity, through Schedulers.io() and
 * the Android main-thread scheduler, so they work before attachment. Each other DialogView member
 * calls requireNotNull(qActivity) and throws IllegalArgumentException when the fragment is
 * detached or hosted by a non-BaseActivity.
 */
package com.torrevik.fragments

import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import activitybase.BaseActivity

import app.awaits.DialogMessage
import app.awaits.DialogView
import app.common.errors.ErrorSubjectProvider

import com.afollestad.materialdialogs.MaterialDialog

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 *
 * Generic fragment to be extended from.
 * It proxies BaseActivity functions so you can call them from within a Fragment
 *
 */
open class QFragment : Fragment(), DialogView {

    override val ioScheduler: Scheduler get() = Schedulers.io()

    override val mainThreadScheduler: Scheduler get() = AndroidSchedulers.mainThread()

    override val qRxErrorInterface: ErrorSubjectProvider get() = requireNotNull(qActivity).qRxErrorInterface

    override val pleaseWaitDialog: Observable<MaterialDialog> get() = requireNotNull(qActivity).pleaseWaitDialog

    override fun showSnackbar(@StringRes messageRes: Int) = requireNotNull(qActivity).showSnackbar(messageRes)

    override fun finishActivity() = requireNotNull(qActivity).finishActivity()

    /**
     * Not a DialogView member; being open, subclasses can replace the activity's
     * exitWithTransition behavior.
     */
    open fun finishWithTransition() = requireNotNull(qActivity).exitWithTransition()

    override fun <T> getErrorDialog(throwable: Throwable): Observable<T> = requireNotNull(qActivity).getErrorDialog(throwable)

    override fun handleCommonExceptions(throwable: Throwable): Throwable? =
        requireNotNull(qActivity).handleCommonExceptions(throwable)

    /**
     * The block body makes this return Unit whatever the activity's createQDialogV2 returns.
     */
    override suspend fun createQDialogV2(qDialogV2: DialogMessage) {
        requireNotNull(qActivity).createQDialogV2(qDialogV2)
    }

    val qActivity: BaseActivity?
        get() = activity as? BaseActivity

    /**
     * Unlike the delegating members, this does nothing instead of throwing when qActivity is null;
     * logoHome defaults to false.
     */
    protected fun addDynamicTitleToolbar(title: String, toolbar: Toolbar, recyclerView: RecyclerView, logoHome: Boolean = false) {
        qActivity?.let {
            it.setupCollapsingToolbar(title, toolbar, recyclerView, logoHome)
        }
    }
}
