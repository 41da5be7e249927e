/*
 * Shows the given message in the dialog; does nothing when dialog is null.
 */
package app.awaits

private suspend fun AsyncHelper3DialogJob(dialog: DialogView?, message: DialogMessage) {
    dialog?.createQDialogV2(message)
}
