package setup2

import app.component.Coordinator

/**
 * Empty [Coordinator] without data; all instances are equal.
 */
internal class NoOpCoordinator : Coordinator {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return NoOpCoordinator::class.java == other?.javaClass
    }

    /**
     * Constant hash matches equals, which treats every instance as equal.
     */
    override fun hashCode(): Int = 1
}
