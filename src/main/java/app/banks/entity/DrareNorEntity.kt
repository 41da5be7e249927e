/*
 * Room table row keyed by id, storing an amount with frequency, state and next-transfer text.
 */
package app.banks.entity

import androidx.room.PrimaryKey

@androidx.room.Entity
data class DrareNorEntity(
    @PrimaryKey val id: Long?,
    val amount: Long?,
    val frequency: String?,
    val state : String?,
    val nextTransfer : String?
): Entity
