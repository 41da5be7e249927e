package app.awaits

/**
 * Shows the given message in the dialog view, if there is one.
 */
class AsyncHelper7ProgressDialog(private val dialogView: DialogView?, private val message: DialogMessage){
    suspend fun show(){
        // Suspends as long as createQDialogV2 does; a null view returns at once.
        dialogView?.createQDialogV2(message)
    }
}
