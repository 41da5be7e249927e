/*
 * Refreshes a bank connection and, if the refreshed connection still has ERROR status, opens the
 * Plaid screen for it. fixBrokenConnection builds a clear-top MainActivity intent and hands it to
 * reconnectBank. reconnectBank logs the attempt, runs the refresh use case, then either shows an
 * error dialog or calls launchPlaidIfBroken on the main thread. The given intent is passed on into
 * the Plaid intent.
 */
package app.goals4

import activitybase.BaseActivity
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import app.analytics2.AnalyticsTracker
import app.bank.usecases.BankUseCaseFactory
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import com.afollestad.materialdialogs.MaterialDialog
import com.torrevik.data.models.BankConnection
import com.torrevik.main.views.MainActivity
import com.torrevik.plaid.views.PlaidActivity
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

object BrokenBankConnectionHandler {
    private fun showErrorDialogFallback(baseActivity: BaseActivity, throwable: Throwable): ObservableSource<BankConnection> {
        return baseActivity.getErrorDialog(throwable)
    }


    private fun launchPlaidIfBroken(
        baseActivity: BaseActivity,
        intent: Intent?,
        it: BankConnection
    ) {
        // A connection that refreshes to any status other than ERROR ends the flow with no screen
        // started.
        if (BankConnection.Status.ERROR == it.status) {
            baseActivity.startActivity(PlaidActivity.createConnectionIntent(baseActivity, it, intent))
        }
    }

    fun openPlaid(activity: Activity, intent: Intent?) {
        activity.startActivity(PlaidActivity.createIntent(activity, intent))
    }

    fun fixBrokenConnection(qActivity: BaseActivity, banksRepository: BankUseCaseFactory, tracking: AnalyticsTracker, brokenConnection: BankConnection) {
        val intent = Intent(qActivity, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        reconnectBank(qActivity, banksRepository, tracking, brokenConnection, intent)
    }

    @SuppressLint("CheckResult")
    fun reconnectBank(
        activity: BaseActivity,
        banksRepository: BankUseCaseFactory,
        tracking: AnalyticsTracker,
        btokenConnection: BankConnection,
        intent: Intent?
    ) {
        // The analytics event is logged before the refresh starts, so it is recorded even when the
        // refresh fails.
        tracking.logPlaidReconnect(btokenConnection.bank.institutionId)

        // zipWith pairs the refresh result with an emission from pleaseWaitDialog, so the
        // connection comes through only once both have emitted; unwrapConnection then drops the
        // dialog. Any error in the chain is replaced by the stream from getErrorDialog.
        banksRepository.bankRefreshUseCase(btokenConnection.id.toLong())
            .observeApi(ErrorHandlingTransformer.create(activity.qRxErrorInterface))
            .filterPresent()
            .zipWith(activity.pleaseWaitDialog, ::unwrapConnection)
            .observeOn(activity.mainThreadScheduler)
            .onErrorResumeNext(Function<Throwable, ObservableSource<BankConnection>> { showErrorDialogFallback(activity, it) })
            .subscribe {
                // Runs on mainThreadScheduler because of the observeOn above, so starting an
                // activity here happens on the main thread.
                launchPlaidIfBroken(
                    baseActivity = activity, intent = intent, it = it
                )
            }
    }

    private fun unwrapConnection(
        bankConnection: BankConnection,
        dialog: MaterialDialog
    ) = bankConnection
}
