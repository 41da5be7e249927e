/*
 * Shows a MaterialDialog for a DialogMessage and suspends the caller until the dialog settles it,
 * with all variants sharing one background, text colour and typeface pair. A ConfirmMessage
 * resumes with true on the positive button and false on the negative one. An ErrorMessage cancels
 * the coroutine on OK or on cancel, so the caller gets a CancellationException instead of a value.
 * PleaseWaitMessage and TextMessage have no listener and are not cancelable, so they stay up until
 * the caller's coroutine is cancelled.
 */
package app.dialog

import android.content.Context
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.torrevik.R
import com.torrevik.essentials.exception.QApiException
import app.awaits.DialogMessage
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Will suspend until the user has made it's choice or cancelled the operation
 * @receiver will display and await
 * @param context kind self explanatory
 */
suspend fun DialogMessage.showDialog(context: Context): Boolean {
    // The continuation is resumed or cancelled only by the dialog listeners below, or cancelled
    // from outside by the caller's scope.
    return suspendCancellableCoroutine { cont ->
        val dialog = when (this) {
            is DialogMessage.PleaseWaitMessage ->
                MaterialDialog.Builder(context)
                        .backgroundColor(ContextCompat.getColor(context, R.color.window_background))
                        .contentColor(ContextCompat.getColor(context, R.color.primary_text))
                        .typeface("funkisqtext_medium.otf", "funkisqtext_regular.otf")
                        .content(message)
                        .progress(true, 0)
                        .cancelable(false)
                        .build()
            is DialogMessage.TextMessage ->
                MaterialDialog.Builder(context)
                        .backgroundColor(ContextCompat.getColor(context, R.color.window_background))
                        .contentColor(ContextCompat.getColor(context, R.color.primary_text))
                        .typeface("funkisqtext_medium.otf", "funkisqtext_regular.otf")
                        .content(message)
                        .progress(true, 0)
                        .cancelable(false)
                        .build()
            is DialogMessage.ConfirmMessage ->
                MaterialDialog.Builder(context)
                        .backgroundColor(ContextCompat.getColor(context, R.color.window_background))
                        .contentColor(ContextCompat.getColor(context, R.color.primary_text))
                        .typeface("funkisqtext_medium.otf", "funkisqtext_regular.otf")
                        .content(message)
                        .positiveText(positiveText)
                        .negativeText(negativeText)
                        .cancelable(cancelable)
                        .apply {
                            // The label is needed because inside apply the receiver is the
                            // Builder, whose iconRes and title names would otherwise shadow the
                            // message's properties; a null value leaves the builder unchanged.
                            this@showDialog.iconRes?.let { iconRes(it) }
                            this@showDialog.title?.let { title(it) }
                            onPositive { _, _ ->  cont.resume(true, null) }
                            onNegative { _, _ ->  cont.resume(false, null) }
                            // Cancelling the dialog cancels the continuation rather than resuming
                            // with false, so the caller sees the same outcome as an outside
                            // cancellation.
                            cancelListener { cont.cancel() }
                        }
                        .build()
            is DialogMessage.ErrorMessage -> {
                // A throwable that is not a QApiException, or an errorTitle that is null or
                // whitespace only, falls back to the default title resource.
                val title = (throwable as? QApiException)?.errorTitle.takeUnless { it.isNullOrBlank() }
                        ?: context.getString(R.string.error_dialog_title)
                // Tries localizedMessage, then message, then the default text, so a null throwable
                // still gets a message.
                val message = throwable?.localizedMessage ?: throwable?.message
                        ?: context.getString(R.string.error_dialog_default_message)
                MaterialDialog.Builder(context)
                        .backgroundColor(ContextCompat.getColor(context, R.color.window_background))
                        .contentColor(ContextCompat.getColor(context, R.color.primary_text))
                        .typeface("funkisqtext_medium.otf", "funkisqtext_regular.otf")
                        .iconRes(iconRes)
                        .title(title)
                        .content(message)
                        .positiveText(R.string.ok)
                        .onPositive { _, _ -> cont.cancel() }
                        .cancelListener { cont.cancel() }
                        .build()
            }
        }
        // Registered before show so that cancelling the caller, or the cancel() calls above,
        // dismisses the dialog.
        cont.invokeOnCancellation { dialog.dismiss() }
        dialog.show()
    }
}
