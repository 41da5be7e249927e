/*
 * Screen that shows DialogMessage values from coroutines and handles errors.
 */
package app.awaits

interface DialogView : BaseView, ErrorHandler {
     suspend fun createQDialogV2(qDialogV2: DialogMessage)

}
