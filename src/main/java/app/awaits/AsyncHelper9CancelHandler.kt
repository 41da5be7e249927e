package app.awaits

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * On failure, cancels the running job and launches an error dialog when an error message is set;
 * the launched job (or null) is stored in [errorJobRef].
 */
class AsyncHelper9CancelHandler(private val errorJobRef: Ref.ObjectRef<Job?>, private val errorMessage: DialogMessage.ErrorMessage?, private val progressJob: Job?, private val scope: CoroutineScope, private val dialogView: DialogView?):
    (Throwable)->Unit {
    override fun invoke(throwable: Throwable) {
        // Without an error message nothing is cancelled, and the reference is set to null,
        // dropping any job it held.
        errorJobRef.element = if (errorMessage != null){
            progressJob?.cancel()
            // Runs in scope, so invoke returns without waiting for the dialog.
            scope.launch {
                AsyncHelper9ErrorDialog(dialogView, throwable).show()
            }
        }else{null}
    }
}
