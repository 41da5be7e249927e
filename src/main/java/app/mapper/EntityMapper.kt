/*
 * Declares two-way conversion between a stored Entity and a business object; the list forms apply
 * the single-item conversion to each element in order.
 */
package app.mapper

import app.banks.entity.Entity

interface EntityMapper<ENTITY : Entity, BO> {
    fun toBo(entity: ENTITY): BO
    fun toEntity(bo: BO): ENTITY

    fun toBoList(entities: List<ENTITY>): List<BO> {
        return entities.map {
            toBo(it)
        }
    }

    fun toEntityList(bos: List<BO>): List<ENTITY> {
        return bos.map {
            toEntity(it)
        }
    }
}
