/*
 * Invoking an instance runs the wrapped suspend lambda and returns its result.
 */
package app.awaits

internal class AsyncHelper3FirstBlock(
    val backgroundContent: suspend () -> Any?
) {
    suspend operator fun invoke(): Any? = backgroundContent()
}
