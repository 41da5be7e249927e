/*
 * Wraps a plain suspend block as a scope-receiver lambda that returns its result.
 */
package app.awaits

import kotlinx.coroutines.CoroutineScope

fun <T> AsyncHelper5BlockRunner(
    block: suspend () -> T
): suspend CoroutineScope.() -> T = { block() }
