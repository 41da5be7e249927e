package app.awaits

/**
 * Shows an error message built from the throwable in the dialog view, if there is one.
 */
class AsyncHelper9ErrorDialog(private val dialogView: DialogView?, private val throwable: Throwable){
    suspend fun show(){
        // Only the throwable is passed; other ErrorMessage fields keep their defaults.
        dialogView?.createQDialogV2(DialogMessage.ErrorMessage(throwable = throwable))
    }
}
