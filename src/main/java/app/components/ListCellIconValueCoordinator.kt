/*
 * State for a list cell with a squircle image, a title and a value text; every field has a
 * default, so it can be built with no arguments.
 */
package app.components

import android.view.View
import app.component.Coordinator
import ui.coordinators.SquircleImageCoordinator

data class ListCellIconValueCoordinator(
    val squircleImageCoordinator: SquircleImageCoordinator = SquircleImageCoordinator(),
    val title: CharSequence = "",
    val value: CharSequence = "",
    val onItemClickListener: View.OnClickListener? = null
) : Coordinator
