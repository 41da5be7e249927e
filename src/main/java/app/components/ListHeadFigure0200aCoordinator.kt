/*
 * Describes a list header with a title, a subtitle, their color resources and a squircle image. It
 * keeps the default data-class equality, so its spannables are compared with their own equals
 * rather than by text alone.
 */
package app.components

import android.text.SpannableString
import androidx.annotation.ColorRes
import app.component.Coordinator
import com.torrevik.R.color as Colors
import ui.coordinators.SquircleImageCoordinator

data class ListHeadFigure0200aCoordinator(
    val title: SpannableString = SpannableString(""),
    @ColorRes val titleTextColor: Int = Colors.torrevik_lumin_5,

    val subTitle: SpannableString = SpannableString(""),
    @ColorRes val subTitleColor: Int = Colors.torrevik_lumin_70,

    val squircleImageCoordinator: SquircleImageCoordinator = SquircleImageCoordinator(),
) : Coordinator
