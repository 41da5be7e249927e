/*
 * State for a list cell with a squircle image, a title and a subtitle. The subtitle color is a
 * color resource id, not a color value, and it defaults to torrevik_lumin_70.
 */
package app.components

import android.view.View
import androidx.annotation.ColorRes
import app.component.Coordinator
import com.torrevik.R.color as Colors
import ui.coordinators.SquircleImageCoordinator

data class ListCellIconSubCoordinator(
    val squircleImageCoordinator: SquircleImageCoordinator = SquircleImageCoordinator(),
    val title: CharSequence = "",
    val subtitle: CharSequence = "",
    @ColorRes val subtitleTextColor: Int = Colors.torrevik_lumin_70,
    val clickListener: View.OnClickListener? = null
) : Coordinator
