/*
 * Builds a coroutine body that shows the given message on the dialog, if any.
 */
package app.awaits

import kotlinx.coroutines.CoroutineScope

fun AsyncHelper5ProgressDialogJob(
    dialog: DialogView?,
    message: DialogMessage
): suspend CoroutineScope.() -> Unit = {
    dialog?.createQDialogV2(message)
}
