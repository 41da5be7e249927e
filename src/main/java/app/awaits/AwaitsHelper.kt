/*
 * Runs a fixed number of suspend blocks concurrently inside a supervisorScope, can show a loading
 * DialogMessage while they run, and passes every result to onSuccess once all blocks have
 * finished. Each asyncHelper variant follows the same path: it starts the loading job, starts one
 * async per block, and awaits the blocks in declaration order. On any failure it cancels the
 * loading job and routes the exception through handleException. handleException asks the
 * ErrorHandler and then catchBlock whether the error is consumed; if not, it either launches
 * errorMessage as a job that the helper joins, or rethrows. On every path the finally block
 * cancels both dialog jobs and calls onFinally last.
 */
package app.awaits

import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

/**
 * Wrapper around an asynchronous function.
 */
suspend fun <T1> asyncHelper(
    block: suspend () -> T1,
    onSuccess: ((T1) -> Unit)? = null,
    catchBlock: ((e1: Throwable) -> Throwable?)? = null,
    onFinally: (() -> Unit)? = null,
    view: ErrorHandler? = null,
    loadingMessage: DialogMessage? = null,
    errorMessage: DialogMessage.ErrorMessage? = null
) {
    // supervisorScope keeps a failing async child from cancelling its siblings or this scope. The
    // failure is held in the Deferred and only surfaces when await is called. The scope returns
    // only after every child has completed, including the dialog jobs, which is why finally
    // cancels them.
    supervisorScope {
        // This is a var because it is assigned inside the handleException lambda and read after
        // that lambda returns. It stays null on success and whenever the error is consumed.
        var errorJob: Job? = null
        // Launched before the blocks so it runs alongside them. It is null when no loadingMessage
        // is given.
        val dialog = loadingMessage?.let {
            launch {
                it.start(view)
            }
        }
        // async starts the block at once, concurrently with the loading dialog job. Its outcome is
        // read only through d1.await().
        val d1 = async {
            block()
        }
        try {
            val r1 = d1.await()
            // If onSuccess throws, the exception is caught by the catch below and handled exactly
            // like a failure of block.
            onSuccess?.invoke(r1)
        } catch (e: Throwable) {
            // ensureActive rethrows a CancellationException only when this scope itself has been
            // cancelled. In that case cancelling the caller skips all error handling and goes
            // straight to finally. A failure of block leaves the scope active, so it passes
            // through.
            ensureActive()
            // Dismisses the dialog started with loadingMessage before any error dialog is launched,
            // so the two never run together.
            dialog?.cancel()
            // Returns without calling the lambda when the exception is consumed. It throws e when
            // nothing consumes it and errorMessage is null, which leaves errorJob null.
            handleException(e, catchBlock, view, errorMessage) {
                dialog?.cancel()
                errorJob = launch {
                    errorMessage?.start(view)
                }
            }
            // Suspends until the error dialog job completes, so the helper does not return while
            // that job is still running. If the caller is cancelled during this wait, finally
            // cancels errorJob.
            errorJob?.join()
        } finally {
            // Runs on success, on a handled error, on a rethrow and on cancellation. Cancelling a
            // job that has already completed or been cancelled has no effect, so repeating the
            // cancel here is harmless.
            dialog?.cancel()
            errorJob?.cancel()
            // Called after both dialog jobs are cancelled, including when handleException
            // rethrows. An exception thrown from onFinally replaces the one already in flight.
            onFinally?.invoke()
        }
    }
}

/**
 * Wrapper around asynchronous functions.
 */
suspend fun <T1, T2> asyncHelper2(
    block1: suspend () -> T1,
    block2: suspend () -> T2,
    onSuccess: ((T1, T2) -> Unit)? = null,
    catchBlock: ((e1: Throwable) -> Throwable?)? = null,
    onFinally: (() -> Unit)? = null,
    view: ErrorHandler? = null,
    loadingMessage: DialogMessage? = null,
    errorMessage: DialogMessage.ErrorMessage? = null
) {
    // Same flow as asyncHelper, with two blocks. Both are started before either is awaited, so
    // they run concurrently.
    supervisorScope {
        var errorJob: Job? = null
        val dialog = loadingMessage?.let {
            launch {
                it.start(view)
            }
        }
        val d1 = async {
            block1()
        }
        val d2 = async {
            block2()
        }
        try {
            // Results are awaited in declaration order. If block2 fails while block1 is still
            // running, the failure is only seen after block1 completes. If block1 fails, the
            // exception from block2 is never read.
            val r1 = d1.await()
            val r2 = d2.await()
            onSuccess?.invoke(r1, r2)
        } catch (e: Throwable) {
            ensureActive()
            dialog?.cancel()
            handleException(e, catchBlock, view, errorMessage) {
                dialog?.cancel()
                errorJob = launch {
                    errorMessage?.start(view)
                }
            }
            errorJob?.join()
        } finally {
            dialog?.cancel()
            errorJob?.cancel()
            onFinally?.invoke()
        }
    }
}

/**
 * Wrapper around asynchronous functions.
 */
suspend fun <T1, T2, T3> asyncHelper3(
    block1: suspend () -> T1,
    block2: suspend () -> T2,
    block3: suspend () -> T3,
    onSuccess: ((T1, T2, T3) -> Unit)? = null,
    catchBlock: ((e1: Throwable) -> Throwable?)? = null,
    onFinally: (() -> Unit)? = null,
    view: ErrorHandler? = null,
    loadingMessage: DialogMessage? = null,
    errorMessage: DialogMessage.ErrorMessage? = null
) {
    supervisorScope {
        var errorJob: Job? = null
        val dialog = loadingMessage?.let {
            launch {
                it.start(view)
            }
        }
        val d1 = async {
            block1()
        }
        val d2 = async {
            block2()
        }
        val d3 = async {
            block3()
        }
        try {
            // When block1 fails, block2 and block3 are not cancelled and keep running while the
            // error is handled. supervisorScope still waits for them before returning, and their
            // results are discarded.
            val r1 = d1.await()
            val r2 = d2.await()
            val r3 = d3.await()
            onSuccess?.invoke(r1, r2, r3)
        } catch (e: Throwable) {
            ensureActive()
            dialog?.cancel()
            handleException(e, catchBlock, view, errorMessage) {
                dialog?.cancel()
                errorJob = launch {
                    errorMessage?.start(view)
                }
            }
            errorJob?.join()
        } finally {
            dialog?.cancel()
            errorJob?.cancel()
            onFinally?.invoke()
        }
    }
}

/**
 * Wrapper around asynchronous functions.
 */
suspend fun <T1, T2, T3, T4> asyncHelper4(
    block1: suspend () -> T1,
    block2: suspend () -> T2,
    block3: suspend () -> T3,
    block4: suspend () -> T4,
    onSuccess: ((T1, T2, T3, T4) -> Unit)? = null,
    catchBlock: ((e1: Throwable) -> Throwable?)? = null,
    onFinally: (() -> Unit)? = null,
    view: ErrorHandler? = null,
    loadingMessage: DialogMessage? = null,
    errorMessage: DialogMessage.ErrorMessage? = null
) {
    supervisorScope {
        var errorJob: Job? = null
        val dialog = loadingMessage?.let {
            launch {
                it.start(view)
            }
        }
        val d1 = async {
            block1()
        }
        val d2 = async {
            block2()
        }
        val d3 = async {
            block3()
        }
        val d4 = async {
            block4()
        }
        try {
            val r1 = d1.await()
            val r2 = d2.await()
            val r3 = d3.await()
            val r4 = d4.await()
            onSuccess?.invoke(r1, r2, r3, r4)
        } catch (e: Throwable) {
            ensureActive()
            dialog?.cancel()
            // The lambda ignores its Throwable argument, so the error dialog is started from
            // errorMessage and view alone, whichever block failed.
            handleException(e, catchBlock, view, errorMessage) {
                dialog?.cancel()
                // launch is used rather than a direct call so that the dialog runs as a child job
                // that finally can cancel. errorMessage is non-null here, because handleException
                // throws instead of calling the lambda when it is null.
                errorJob = launch {
                    errorMessage?.start(view)
                }
            }
            errorJob?.join()
        } finally {
            dialog?.cancel()
            errorJob?.cancel()
            onFinally?.invoke()
        }
    }
}

/**
 * Wrapper around asynchronous functions.
 */
suspend fun <T1, T2, T3, T4, T5> asyncHelper5(
    block1: suspend () -> T1,
    block2: suspend () -> T2,
    block3: suspend () -> T3,
    block4: suspend () -> T4,
    block5: suspend () -> T5,
    onSuccess: ((T1, T2, T3, T4, T5) -> Unit)? = null,
    catchBlock: ((e1: Throwable) -> Throwable?)? = null,
    onFinally: (() -> Unit)? = null,
    view: ErrorHandler? = null,
    loadingMessage: DialogMessage? = null,
    errorMessage: DialogMessage.ErrorMessage? = null
) {
    supervisorScope {
        var errorJob: Job? = null
        val dialog = loadingMessage?.let {
            launch {
                it.start(view)
            }
        }
        val d1 = async {
            block1()
        }
        val d2 = async {
            block2()
        }
        val d3 = async {
            block3()
        }
        val d4 = async {
            block4()
        }
        val d5 = async {
            block5()
        }
        try {
            val r1 = d1.await()
            val r2 = d2.await()
            val r3 = d3.await()
            val r4 = d4.await()
            val r5 = d5.await()
            onSuccess?.invoke(r1, r2, r3, r4, r5)
        } catch (e: Throwable) {
            ensureActive()
            dialog?.cancel()
            handleException(e, catchBlock, view, errorMessage) {
                dialog?.cancel()
                errorJob = launch {
                    errorMessage?.start(view)
                }
            }
            errorJob?.join()
        } finally {
            dialog?.cancel()
            errorJob?.cancel()
            onFinally?.invoke()
        }
    }
}

/**
 * Wrapper around asynchronous functions.
 */
suspend fun <T1, T2, T3, T4, T5, T6> asyncHelper6(
    block1: suspend () -> T1,
    block2: suspend () -> T2,
    block3: suspend () -> T3,
    block4: suspend () -> T4,
    block5: suspend () -> T5,
    block6: suspend () -> T6,
    onSuccess: ((T1, T2, T3, T4, T5, T6) -> Unit)? = null,
    catchBlock: ((e1: Throwable) -> Throwable?)? = null,
    onFinally: (() -> Unit)? = null,
    view: ErrorHandler? = null,
    loadingMessage: DialogMessage? = null,
    errorMessage: DialogMessage.ErrorMessage? = null
) {
    // view serves two roles: it is the target passed to each DialogMessage.start, and it is the
    // common exception handler inside handleException.
    supervisorScope {
        var errorJob: Job? = null
        val dialog = loadingMessage?.let {
            launch {
                it.start(view)
            }
        }
        val d1 = async {
            block1()
        }
        val d2 = async {
            block2()
        }
        val d3 = async {
            block3()
        }
        val d4 = async {
            block4()
        }
        val d5 = async {
            block5()
        }
        val d6 = async {
            block6()
        }
        try {
            val r1 = d1.await()
            val r2 = d2.await()
            val r3 = d3.await()
            val r4 = d4.await()
            val r5 = d5.await()
            val r6 = d6.await()
            onSuccess?.invoke(r1, r2, r3, r4, r5, r6)
        } catch (e: Throwable) {
            ensureActive()
            dialog?.cancel()
            handleException(e, catchBlock, view, errorMessage) {
                dialog?.cancel()
                errorJob = launch {
                    errorMessage?.start(view)
                }
            }
            errorJob?.join()
        } finally {
            dialog?.cancel()
            errorJob?.cancel()
            onFinally?.invoke()
        }
    }
}

/**
 * Wrapper around asynchronous functions.
 */
suspend fun <T1, T2, T3, T4, T5, T6, T7> asyncHelper7(
    block1: suspend () -> T1,
    block2: suspend () -> T2,
    block3: suspend () -> T3,
    block4: suspend () -> T4,
    block5: suspend () -> T5,
    block6: suspend () -> T6,
    block7: suspend () -> T7,
    onSuccess: ((T1, T2, T3, T4, T5, T6, T7) -> Unit)? = null,
    catchBlock: ((e1: Throwable) -> Throwable?)? = null,
    onFinally: (() -> Unit)? = null,
    view: ErrorHandler? = null,
    loadingMessage: DialogMessage? = null,
    errorMessage: DialogMessage.ErrorMessage? = null
) {
    supervisorScope {
        var errorJob: Job? = null
        val dialog = loadingMessage?.let {
            launch {
                it.start(view)
            }
        }
        val d1 = async {
            block1()
        }
        val d2 = async {
            block2()
        }
        val d3 = async {
            block3()
        }
        val d4 = async {
            block4()
        }
        val d5 = async {
            block5()
        }
        val d6 = async {
            block6()
        }
        val d7 = async {
            block7()
        }
        try {
            val r1 = d1.await()
            val r2 = d2.await()
            val r3 = d3.await()
            val r4 = d4.await()
            val r5 = d5.await()
            val r6 = d6.await()
            val r7 = d7.await()
            onSuccess?.invoke(r1, r2, r3, r4, r5, r6, r7)
        } catch (e: Throwable) {
            // Example: with no view, no catchBlock and a null errorMessage, an error from any
            // block makes handleException throw e. onFinally then runs, and the same exception
            // leaves asyncHelper7.
            ensureActive()
            dialog?.cancel()
            handleException(e, catchBlock, view, errorMessage) {
                dialog?.cancel()
                errorJob = launch {
                    errorMessage?.start(view)
                }
            }
            errorJob?.join()
        } finally {
            dialog?.cancel()
            errorJob?.cancel()
            onFinally?.invoke()
        }
    }
}

/**
 * Wrapper around asynchronous functions.
 */
suspend fun <T1, T2, T3, T4, T5, T6, T7, T8, T9> asyncHelper9(
    block1: suspend () -> T1,
    block2: suspend () -> T2,
    block3: suspend () -> T3,
    block4: suspend () -> T4,
    block5: suspend () -> T5,
    block6: suspend () -> T6,
    block7: suspend () -> T7,
    block8: suspend () -> T8,
    block9: suspend () -> T9,
    onSuccess: ((T1, T2, T3, T4, T5, T6, T7, T8, T9) -> Unit)? = null,
    catchBlock: ((e1: Throwable) -> Throwable?)? = null,
    onFinally: (() -> Unit)? = null,
    view: ErrorHandler? = null,
    loadingMessage: DialogMessage? = null,
    errorMessage: DialogMessage.ErrorMessage? = null
) {
    // Same flow with nine blocks. onSuccess receives r1 through r9 in block order, regardless of
    // which block finished first.
    supervisorScope {
        var errorJob: Job? = null
        val dialog = loadingMessage?.let {
            launch {
                it.start(view)
            }
        }
        val d1 = async {
            block1()
        }
        val d2 = async {
            block2()
        }
        val d3 = async {
            block3()
        }
        val d4 = async {
            block4()
        }
        val d5 = async {
            block5()
        }
        val d6 = async {
            block6()
        }
        val d7 = async {
            block7()
        }
        val d8 = async {
            block8()
        }
        val d9 = async {
            block9()
        }
        try {
            val r1 = d1.await()
            val r2 = d2.await()
            val r3 = d3.await()
            val r4 = d4.await()
            val r5 = d5.await()
            val r6 = d6.await()
            val r7 = d7.await()
            val r8 = d8.await()
            val r9 = d9.await()
            onSuccess?.invoke(r1, r2, r3, r4, r5, r6, r7, r8, r9)
        } catch (e: Throwable) {
            ensureActive()
            dialog?.cancel()
            handleException(e, catchBlock, view, errorMessage) {
                dialog?.cancel()
                errorJob = launch {
                    errorMessage?.start(view)
                }
            }
            errorJob?.join()
        } finally {
            dialog?.cancel()
            errorJob?.cancel()
            onFinally?.invoke()
        }
    }
}

/**
 * Passes the exception to the common handler and then to [catchBlock]; if neither consumes it,
 * shows the error dialog or rethrows the original exception when no dialog is given.
 */
private fun handleException(
    e1: Throwable,
    catchBlock: ((e1: Throwable) -> Throwable?)?,
    commonExceptionHandler: ErrorHandler?,
    errorQDialog: DialogMessage.ErrorMessage?,
    errorDialogBlock: (Throwable) -> Unit
): Unit? {
    // A null result from handleCommonExceptions or catchBlock means the exception is consumed:
    // ?.let skips the rest and the function returns null. A non-null value only signals that
    // handling continues. The value itself is never used, and e1 is what gets rethrown or
    // reported. The callers ignore the Unit? result.
    return if (commonExceptionHandler != null) {
        commonExceptionHandler.handleCommonExceptions(e1)?.let {
            // catchBlock is consulted only after the common handler has declined the exception, so
            // both must return non-null before a dialog is shown or e1 is rethrown.
            if (catchBlock != null) {
                catchBlock(e1)?.let {
                    if (errorQDialog == null) {
                        // This throw happens inside the caller's catch, so the helper's finally
                        // still runs before the exception leaves supervisorScope.
                        throw e1
                    }
                    errorDialogBlock(e1)
                }
            } else {
                if (errorQDialog == null) {
                    throw e1
                }
                errorDialogBlock(e1)
            }
        }
    } else if (catchBlock != null) {
        // Example: there is no ErrorHandler, catchBlock returns e1 and errorQDialog is set, so
        // errorDialogBlock(e1) runs and the function returns Unit. If catchBlock had returned
        // null, the function would return null and show nothing.
        catchBlock(e1)?.let {
            if (errorQDialog == null) {
                throw e1
            }
            errorDialogBlock(e1)
        }
    } else {
        // With neither handler given, every exception reaches this branch. It is rethrown when no
        // dialog is given, and otherwise the dialog block runs.
        if (errorQDialog == null) {
            throw e1
        }
        errorDialogBlock(e1)
    }
}
