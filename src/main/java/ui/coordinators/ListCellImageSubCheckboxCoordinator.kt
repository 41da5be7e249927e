/*
 * State of a list cell with a squircle image, title, subtitle and checkbox; as a data class, its
 * equality also compares both listeners.
 */
package ui.coordinators

import android.view.View
import android.widget.CompoundButton
import app.component.Coordinator

data class ListCellImageSubCheckboxCoordinator(
    val squircleImageCoordinator: SquircleImageCoordinator? = null,
    val title: CharSequence = "",
    val subtitle: CharSequence = "",
    val isChecked: Boolean = false,
    val checkedListener: CompoundButton.OnCheckedChangeListener? = null,
    val clickListener: View.OnClickListener? = null
) : Coordinator
