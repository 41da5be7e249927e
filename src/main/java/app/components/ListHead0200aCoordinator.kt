/*
 * Describes a list header with a title and a subtitle, each with its own color resource. Equality
 * and hashing ignore spans and compare only the text and colors. Two headers that show the same
 * words in the same colors are therefore treated as equal, even if their styling spans differ.
 */
package app.components

import android.text.SpannableString
import androidx.annotation.ColorRes
import app.component.Coordinator
import com.torrevik.R.color as Colors

data class ListHead0200aCoordinator(
    val title: SpannableString = SpannableString(""),
    @ColorRes val titleTextColor: Int = Colors.torrevik_lumin_5,

    val subTitle: SpannableString = SpannableString(""),
    @ColorRes val subTitleColor: Int = Colors.torrevik_lumin_70,
) : Coordinator {

    // Spannables are compared by their text only.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ListHead0200aCoordinator

        // contentEquals compares characters one by one, so spans attached to either string play no
        // part.
        if (!title.contentEquals(other.title)) return false
        if (titleTextColor != other.titleTextColor) return false
        if (!subTitle.contentEquals(other.subTitle)) return false
        return subTitleColor == other.subTitleColor
    }

    override fun hashCode(): Int {
        // The hash is built from the plain text so that it matches the text-only equals. For
        // example, two titles "Hi" with different spans get the same hash.
        var result = title.toString().hashCode()
        // Color resource ids are added as raw ints under the usual 31 multiplier.
        result = 31 * result + titleTextColor
        result = 31 * result + subTitle.toString().hashCode()
        result = 31 * result + subTitleColor
        return result
    }
}
