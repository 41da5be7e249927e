/*
 * Wraps the throwable in an error message and shows it, if dialog exists.
 */
package app.awaits

internal suspend fun AsyncHelper5ErrorDialog(dialog: DialogView?, throwable: Throwable) {
    dialog?.createQDialogV2(DialogMessage.ErrorMessage(throwable = throwable))
}
