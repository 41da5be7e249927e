/*
 * Data class carrying an invite's title and subtitle text, both empty by default.
 */
package albetor.invite

import app.component.Coordinator

data class InviteForAlbeTorTextCoordinator(
        val title: CharSequence = "",
        val subtitle: CharSequence = ""
) : Coordinator
