/*
 * Lets a view process a throwable, returning a throwable or null.
 */
package app.awaits

interface ErrorHandler {
    fun handleCommonExceptions(throwable: Throwable): Throwable?
}
