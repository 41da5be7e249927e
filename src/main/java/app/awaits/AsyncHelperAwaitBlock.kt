/*
 * Running this instance suspends on the wrapped lambda and returns its value.
 */
package app.awaits

internal class AsyncHelperAwaitBlock(
    val backgroundContent: suspend () -> Any?
) {
    suspend operator fun invoke(): Any? = backgroundContent()
}
