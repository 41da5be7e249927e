/*
 * State for a list cell with a squircle image and a title whose color is a color resource id,
 * defaulting to torrevik_lumin_5; the click listener is optional.
 */
package app.components

import android.view.View
import androidx.annotation.ColorRes
import app.component.Coordinator
import com.torrevik.R.color as Colors
import ui.coordinators.SquircleImageCoordinator

data class ListCellImageCoordinator(
    val squircleImageCoordinator: SquircleImageCoordinator = SquircleImageCoordinator(),
    val title: CharSequence = "",
    @ColorRes val titleColor: Int = Colors.torrevik_lumin_5,
    val clickListener: View.OnClickListener? = null
) : Coordinator
