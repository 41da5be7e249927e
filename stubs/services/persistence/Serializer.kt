/*
 * Stand-in for the event serializer interface of the tracking SDK whose pieces app.events copies (the SDK is not
 * served here): turns one event into the text that is stored and uploaded, or null to drop it.
 */
package persistence

interface Serializer<T : Any> {
    fun serialize(model: T): String?
}
