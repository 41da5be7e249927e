/*
 * Runs the suspending task in the caller's coroutine and returns its result.
 */
package app.awaits

private suspend fun <T> AsyncHelper5FourthTask(task: suspend () -> T) = task()
