package animation.core

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Runs mutations one at a time. A new mutation cancels the current one, or is itself
 * cancelled when the current one has a higher priority.
 */
class MutatorMutex {
    private val a: AtomicReference<a_2?> = AtomicReference(null)
    private val b: Mutex = Mutex()

    /**
     * Ensures that only a single [mutate] invocation can run at a time, cancelling the
     * current ongoing work if its priority is lower or equal to the new work.
     *
     * @param priority The priority of the mutation.
     * @param block The cancelable mutation to be executed.
     */
    suspend fun <R> mutate(
        priority: MutatePriority = MutatePriority.Default,
        block: suspend () -> R
    ) = coroutineScope {
        // coroutineScope always provides a Job, so the non-null assertion holds.
        val mutation = a_2(priority, coroutineContext[Job]!!)
        // Runs before taking the lock, so a newer mutation cancels the running one instead of
        // queueing behind it.
        mutation.f()

        b.withLock {
            try {
                block()
            } finally {
                // Clears the slot only if no newer mutation has already replaced this one.
                a.compareAndSet(mutation, null)
            }
        }
    }

    private class a_2(val priority: MutatePriority, val job: Job) {
        /**
         * Equal priority wins, so a new mutation replaces a current one of the same priority.
         */
        fun a(other: a_2) = priority >= other.priority

        fun b() = job.cancel()
    }

    // Installs this mutation as the current one and cancels the one it replaces.
    private fun a_2.f() {
        while (true) {
            val oldMutation = a.get()
            when {
                oldMutation == null || this.a(oldMutation) -> {
                    // If another mutation was installed in between, the loop re-reads and tries
                    // again.
                    if (a.compareAndSet(oldMutation, this)) {
                        oldMutation?.b()
                        break
                    }
                }
                else -> {
                    throw CancellationException("Current mutation had a higher priority")
                }
            }
        }
    }
}
