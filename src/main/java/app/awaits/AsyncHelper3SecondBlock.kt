/*
 * Calling the instance suspends on backgroundContent and passes its result straight back.
 */
package app.awaits

internal class AsyncHelper3SecondBlock(
    val backgroundContent: suspend () -> Any?
) {
    suspend operator fun invoke(): Any? = backgroundContent()
}
