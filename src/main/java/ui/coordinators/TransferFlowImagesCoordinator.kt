/*
 * Groups three squircle images, named from, to and to-small, with a private id. All four
 * properties take part in equality and hashing.
 */
package ui.coordinators

import app.component.Coordinator

data class TransferFlowImagesCoordinator(
    private val id: String? = "",
    val fromSquircleCoordinator: SquircleImageCoordinator = SquircleImageCoordinator(),
    val toSquircleCoordinator: SquircleImageCoordinator = SquircleImageCoordinator(),
    val toSquircleSmallCoordinator: SquircleImageCoordinator = SquircleImageCoordinator()
) : Coordinator {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TransferFlowImagesCoordinator

        if (id != other.id) return false
        // Each image is compared by SquircleImageCoordinator's equals. The three defaults are
        // separate instances, so default-built coordinators match only if that equals compares by
        // value.
        if (fromSquircleCoordinator != other.fromSquircleCoordinator) return false
        if (toSquircleCoordinator != other.toSquircleCoordinator) return false
        if (toSquircleSmallCoordinator != other.toSquircleSmallCoordinator) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + fromSquircleCoordinator.hashCode()
        result = 31 * result + toSquircleCoordinator.hashCode()
        result = 31 * result + toSquircleSmallCoordinator.hashCode()
        return result
    }
}
