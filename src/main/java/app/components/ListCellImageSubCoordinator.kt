/*
 * State for a list cell with a squircle image, a title, a subtitle and an optional listener, plus
 * a nullable id that, like every field, takes part in equality.
 */
package app.components

import android.view.View
import app.component.Coordinator
import ui.coordinators.SquircleImageCoordinator

data class ListCellImageSubCoordinator(
    val id: String? = "",
    val squircleImageCoordinator: SquircleImageCoordinator = SquircleImageCoordinator(),
    val title: CharSequence = "",
    val subtitle: CharSequence = "",
    val clickListener: View.OnClickListener? = null
) : Coordinator
