/*
 * Runs each model through the mapper before serializing; a null result skips serialization and
 * returns null.
 */
package app.events

import persistence.Serializer

class MappingSerializer<T : Any>(private val eventMapper: EventMapper<T>, private val serializer: Serializer<T>) : Serializer<T> {

    override fun serialize(model: T) =
        eventMapper.map(model)?.let { serializer.serialize(it) }

}
