/*
 * Swaps the progress dialog for an error dialog showing the received Throwable, and exposes the
 * launched job via errorJobRef.
 */
package app.awaits

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

// Cancels the progress dialog and shows the error dialog in its place
internal class AsyncHelperCancelHandler(
    val errorJobRef: Ref.ObjectRef<Job?>,
    val errorMessage: DialogMessage.ErrorMessage?,
    val progressDialogJob: Job?,
    val scope: CoroutineScope,
    val dialogView: DialogView?
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        var errorJob: Job? = null
        // errorMessage acts purely as a flag and its fields are ignored; when it is null,
        // errorJobRef is overwritten with null.
        if (errorMessage != null) {
            progressDialogJob?.cancel()
            errorJob = scope.launch {
                dialogView?.createQDialogV2(
                    DialogMessage.ErrorMessage(
                        throwable = t
                    )
                )
            }
        }
        errorJobRef.element = errorJob
    }
}
