/*
 * Describes a list header with a styled title, subtitle and description, a color for each, and a
 * squircle image. Because the texts are spannable, equals and hashCode are written out so that
 * both look only at characters. Equals uses contentEquals, and hashCode hashes each text's
 * toString(), which keeps equal instances on equal hash codes.
 */
package app.components

import android.text.SpannableString
import app.component.Coordinator
import app.resources2.ColorRes
import ui.coordinators.SquircleImageCoordinator

data class ListHeadFigure0300aCoordinator(
    val title: SpannableString = SpannableString(""),
    val titleTextColor: Int = ColorRes.torrevik_lumin_5,
    val subTitle: SpannableString = SpannableString(""),
    val subTitleColor: Int = ColorRes.torrevik_lumin_70,
    val description: SpannableString = SpannableString(""),
    val descriptionColor: Int = ColorRes.torrevik_lumin_60,
    val squircleImageCoordinator: SquircleImageCoordinator = SquircleImageCoordinator()
) : Coordinator {

    // Spannable texts are compared by their characters only.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ListHeadFigure0300aCoordinator

        // contentEquals walks both sequences character by character, so the same text with
        // different styling still matches.
        if (!title.contentEquals(other.title)) return false
        if (titleTextColor != other.titleTextColor) return false
        if (!subTitle.contentEquals(other.subTitle)) return false
        if (subTitleColor != other.subTitleColor) return false
        if (!description.contentEquals(other.description)) return false
        if (descriptionColor != other.descriptionColor) return false
        if (squircleImageCoordinator != other.squircleImageCoordinator) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashing the plain string matches the character-only comparison in equals, so instances
        // it calls equal get the same hash.
        var result = title.toString().hashCode()
        result = 31 * result + titleTextColor
        result = 31 * result + subTitle.toString().hashCode()
        result = 31 * result + subTitleColor
        result = 31 * result + description.toString().hashCode()
        result = 31 * result + descriptionColor
        result = 31 * result + squircleImageCoordinator.hashCode()
        return result
    }
}
