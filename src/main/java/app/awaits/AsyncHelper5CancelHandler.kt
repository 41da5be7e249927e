/*
 * Reacts to a throwable: if an error message is set, it cancels the previous job and launches a
 * coroutine that shows the throwable in an error dialog, storing that job in jobRef.
 */
package app.awaits

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private class AsyncHelper5CancelHandler(
    private val jobRef: Ref.ObjectRef<Job?>,
    private val message: DialogMessage.ErrorMessage?,
    private val previous: Job?,
    private val scope: CoroutineScope,
    private val dialog: DialogView?
) : Function1<Throwable, Unit>{
    override fun invoke(throwable: Throwable) {
        // Only whether message is null matters; its content is never read, and null clears jobRef
        // without cancelling anything.
        jobRef.element = if (message != null) {
            previous?.cancel()
            scope.launch { AsyncHelper5ErrorDialog(dialog, throwable) }
        } else {
            null
        }
    }
}
