package dialog

import android.app.Activity
import app.awaits.DialogMessage
import app.dialog.Dialogs
import com.torrevik.R
import io.reactivex.Observable
import kotlinx.coroutines.rx2.await

/**
 * Shows the dialog that a DialogMessage describes, with the builders of Dialogs, and suspends until it is
 * closed. Cancelling the caller dismisses it, which is how a progress dialog ends.
 */
suspend fun showDialog(message: DialogMessage, activity: Activity) {
    val dialog: Observable<*> = when (message) {
        is DialogMessage.ProgressDialogMessage -> Dialogs.createPleaseWaitDialog(activity, message.message)
        is DialogMessage.TextMessage -> Dialogs.ConfirmDialogBuilder(activity)
            .setMessage(message.message)
            .setPositiveButton(R.string.ok)
            .show
        is DialogMessage.ErrorMessage -> message.throwable
            ?.let { Dialogs.errorDialogFromThrowable<Any>(activity, it) }
            ?: Dialogs.errorDialogFromResources<Any>(activity, R.string.error_dialog_title, R.string.error_dialog_default_message)
        is DialogMessage.ConfirmMessage -> Dialogs.ConfirmDialogBuilder(activity).apply {
            message.iconRes?.let { setIcon(it) }
            message.title?.let { setTitle(it.toString()) }
        }
            .setMessage(message.message)
            .setPositiveButton(message.positiveText)
            .setNegativeButton(message.negativeText)
            .setCancelable(message.cancelable)
            .show
    }
    dialog.ignoreElements().await()
}
