/*
 * Has the same fields as the 0100a variant, but the text color defaults to
 * ColorRes.torrevik_lumin_60.
 */
package app.components

import android.text.SpannableString
import app.component.Coordinator
import app.resources2.ColorRes

data class ListHead0100bCoordinator(
    val title: SpannableString = SpannableString(""),
    val titleTextColor: Int = ColorRes.torrevik_lumin_60,
): Coordinator
