/*
 * State of a list cell with an ImageSource and a title, whose toggle state and change listener are
 * kept apart from the cell's click listener.
 */
package ui.coordinators

import android.view.View
import android.widget.CompoundButton
import app.component.Coordinator
import app.image2.ImageSource

data class ListCellImageToggleCoordinator(
    val image: ImageSource? = null,
    val title: CharSequence = "",
    val isToggled: Boolean = false,
    val toggleListener: CompoundButton.OnCheckedChangeListener? = null,
    val clickListener: View.OnClickListener? = null
) : Coordinator
