/*
 * State for a list cell with a squircle image, a title and an optional click listener; every field
 * has a default, so it can be built with no arguments.
 */
package app.components

import android.view.View
import app.component.Coordinator
import ui.coordinators.SquircleImageCoordinator

data class ListCellIconCoordinator(
    val squircleImageCoordinator: SquircleImageCoordinator = SquircleImageCoordinator(),
    val title: CharSequence = "",
    val clickListener: View.OnClickListener? = null
) : Coordinator
