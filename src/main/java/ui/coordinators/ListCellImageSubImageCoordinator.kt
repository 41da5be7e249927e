/*
 * State of a list cell with an illustration image, a badge image, a title and a subtitle, plus
 * optional click and long-click listeners; id is nullable.
 */
package ui.coordinators

import android.view.View
import app.component.Coordinator

data class ListCellImageSubImageCoordinator(
    val id: String? = "",
    val illustrationSquircleImageCoordinator: SquircleImageCoordinator? = null,
    val badgeSquircleImageCoordinator: SquircleImageCoordinator? = null,
    val title: CharSequence = "",
    val subtitle: CharSequence = "",
    val clickListener: View.OnClickListener? = null,
    val longClickListener: View.OnLongClickListener? = null
) : Coordinator
