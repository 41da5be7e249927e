/*
 * Title cell with a right icon; the icon coordinator is never null and defaults to
 * SquircleImageCoordinator().
 */
package ui.coordinators

import android.view.View
import app.component.Coordinator

data class ListCellRightIconCoordinator(
    val squircleImageCoordinator: SquircleImageCoordinator = SquircleImageCoordinator(),
    val title: CharSequence = "",
    val clickListener: View.OnClickListener? = null
) : Coordinator
