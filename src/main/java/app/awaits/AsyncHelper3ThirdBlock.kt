/*
 * Delegates invocation to backgroundContent, returning whatever that suspend lambda produces.
 */
package app.awaits

internal class AsyncHelper3ThirdBlock(
    val backgroundContent: suspend () -> Any?
) {
    suspend operator fun invoke(): Any? = backgroundContent()
}
