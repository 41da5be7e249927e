/*
 * Builds a coroutine body that wraps the throwable in an error message and shows it on a non-null
 * dialog.
 */
package app.awaits

import kotlinx.coroutines.CoroutineScope

fun AsyncHelper7ErrorDialogJob(
    dialog: DialogView?,
    throwable: Throwable
): suspend CoroutineScope.() -> Unit = {
    dialog?.createQDialogV2(
        qDialogV2 = DialogMessage.ErrorMessage(throwable = throwable)
    )
}
