package app.awaits

/**
 * Shows this message through the screen that handles the errors, when that screen is a
 * [DialogView]; the call returns once the dialog is done. With no such screen nothing is shown.
 */
suspend fun DialogMessage.start(errorHandler: ErrorHandler?) {
    (errorHandler as? DialogView)?.createQDialogV2(this)
}
