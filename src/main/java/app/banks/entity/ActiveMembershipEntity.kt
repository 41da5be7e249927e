/*
 * Immutable membership record with all fields nullable; amount and discountedFrom are whole Long
 * values.
 */
package app.banks.entity

data class ActiveMembershipEntity(
    val id: Long?,
    val type: String?,
    val amount: Long?,
    val renewDate: String?,
    val paymentInterval: String?,
    val discountedFrom: Long?,
    val capabilities: String?
) : Entity {
    companion object {
        const val TABLE_NAME = "ActiveMembership"
    }
}
