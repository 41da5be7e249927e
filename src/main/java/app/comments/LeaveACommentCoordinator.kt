/*
 * Coordinator for the leave-a-comment cell, holding an optional id, an image coordinator and a
 * callback for posted comments.
 */
package app.comments

import app.component.Coordinator
import ui.coordinators.SquircleImageCoordinator

data class LeaveACommentCoordinator(private val id: String? = "", val squircleImageCoordinator: SquircleImageCoordinator = SquircleImageCoordinator(), val onCommentPosted: (String) -> Unit = {}) : Coordinator {

    // The onCommentPosted callback is left out of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LeaveACommentCoordinator) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (squircleImageCoordinator != other.squircleImageCoordinator) {
            return false
        }
        return true
    }

    // Hashes the same two fields that equals compares, counting a null id as 0, so equal instances
    // keep equal hashes.
    override fun hashCode(): Int = (id?.hashCode() ?: 0) * 31 + squircleImageCoordinator.hashCode()
}
