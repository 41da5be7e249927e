/*
 * Carries a spannable title and its text color, which defaults to ColorRes.torrevik_lumin_5, as a
 * Coordinator.
 */
package app.components

import android.text.SpannableString
import app.component.Coordinator
import app.resources2.ColorRes

data class ListHead0100aCoordinator(
    val title: SpannableString = SpannableString(""),
    val titleTextColor: Int = ColorRes.torrevik_lumin_5,
): Coordinator
