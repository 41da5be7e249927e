/*
 * Holds one Jalvotor allocation: amount, percent, display name, image, enabled flag and sort
 * position.
 */
package app.banks.entity

data class JalvotorAllocationEntity(
    var id: Long? = null,
    val jalvotorId: Long,
    val jalvotorType: String,
    val amount: Long,
    val percent: Int,
    val name: String,
    val imageUrl: String,
    val enabled: Boolean,
    val sortOrder: Int,
): Entity
