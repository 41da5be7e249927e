/*
 * Describes a list header with a title, a subtitle and a description, each paired with its own
 * color resource. Equality and hashing look only at each string's characters and at the three
 * color ids, so styling spans are ignored. The fields are compared in declaration order, and the
 * check stops at the first mismatch.
 */
package app.components

import android.text.SpannableString
import androidx.annotation.ColorRes
import app.component.Coordinator
import com.torrevik.R.color as Colors

data class ListHead0300aCoordinator(
    val title: SpannableString = SpannableString(""),
    @ColorRes val titleTextColor: Int = Colors.torrevik_lumin_5,

    val subTitle: SpannableString = SpannableString(""),
    @ColorRes val subTitleColor: Int = Colors.torrevik_lumin_70,

    val description: SpannableString = SpannableString(""),
    @ColorRes val descriptionColor: Int = Colors.torrevik_lumin_60,
) : Coordinator {

    // Spannables are compared by their text only.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ListHead0300aCoordinator

        // contentEquals checks only the characters, so a title that differs from another only in
        // its spans still matches.
        if (!title.contentEquals(other.title)) return false
        if (titleTextColor != other.titleTextColor) return false
        if (!subTitle.contentEquals(other.subTitle)) return false
        if (subTitleColor != other.subTitleColor) return false
        // The description follows the same text-only rule as the title and subtitle, so all three
        // strings are treated alike.
        if (!description.contentEquals(other.description)) return false
        return descriptionColor == other.descriptionColor
    }

    override fun hashCode(): Int {
        // Each string is hashed through toString, so equal text gives an equal hash whatever spans
        // it carries. This keeps the hash consistent with equals.
        var result = title.toString().hashCode()
        result = 31 * result + titleTextColor
        result = 31 * result + subTitle.toString().hashCode()
        result = 31 * result + subTitleColor
        result = 31 * result + description.toString().hashCode()
        // The last color closes the chain. Each step multiplies by 31 before adding, so swapping
        // two field values usually changes the result.
        result = 31 * result + descriptionColor
        return result
    }
}
