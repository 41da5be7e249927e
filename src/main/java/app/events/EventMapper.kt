/*
 * Maps an event to one of the same type, or null to drop it.
 */
package app.events

interface EventMapper<T : Any> {
    fun map(event: T): T?
}
