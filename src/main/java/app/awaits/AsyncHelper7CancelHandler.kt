package app.awaits

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Replaces the progress dialog job with an error dialog job when an error message is set.
fun AsyncHelper7CancelHandler(
    jobRef: Ref.ObjectRef<Job?>,
    message: DialogMessage.ErrorMessage?,
    previousJob: Job?,
    scope: CoroutineScope,
    dialog: DialogView?
): (Throwable) -> Unit = { it ->
    val nextJob = if (message != null) {
        // message only gates this branch; the dialog shows the received throwable, not message.
        previousJob?.cancel()
        scope.launch(block = AsyncHelper7ErrorDialogJob(dialog, it))
    } else {
        // jobRef becomes null here, and previousJob is not cancelled.
        null
    }
    jobRef.element = nextJob
}
