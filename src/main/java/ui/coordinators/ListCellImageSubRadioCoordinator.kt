/*
 * State of a list cell with a squircle image, title, subtitle and a checked flag; it carries only
 * a click listener.
 */
package ui.coordinators

import android.view.View
import app.component.Coordinator

data class ListCellImageSubRadioCoordinator(
    val squircleImageCoordinator: SquircleImageCoordinator? = null,
    val title: CharSequence = "",
    val subtitle: CharSequence = "",
    val isChecked: Boolean = false,
    val clickListener: View.OnClickListener? = null
) : Coordinator
