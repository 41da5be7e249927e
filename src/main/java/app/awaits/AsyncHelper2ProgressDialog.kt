/*
 * Shows dialogMessage through dialogView when invoked; a null view does nothing.
 */
package app.awaits

internal class AsyncHelper2ProgressDialog(
    val dialogView: DialogView?,
    val dialogMessage: DialogMessage
) {
    suspend operator fun invoke() {
        dialogView?.createQDialogV2(dialogMessage)
    }
}
