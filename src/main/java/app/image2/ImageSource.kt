/*
 * Lists the ways an image can be supplied: URLs, resources, a Drawable, initials or several URLs;
 * being sealed, a when expression over it needs no else branch.
 */
package app.image2

import android.graphics.drawable.Drawable
import app.resources2.Dimens

/**
 * Lives in the parent, so the data classes' equals, hashCode, copy and toString ignore it; being
 * var, it can change after creation.
 */
sealed class ImageSource(var roundAsCircle: Boolean = true) {
    data class UrlImage(
        val imageUrl: String
    ) : ImageSource()

    data class UrlPlaceholderImage(
        val imageUrl: String?,
        val placeholderRes: Int
    ) : ImageSource()

    data class ResImage(
        val drawableRes: Int,
        val drawableTint: Int = -1
    ): ImageSource()

    data class ResImageWithBackground(
        val drawableRes: Int,
        val drawableTint: Int = -1,
        val backgroundRes: Int,
        val backgroundDrawableTint: Int = -1,
        val drawablePadding: Int = -1
    ): ImageSource()

    /**
     * The only kind that starts with roundAsCircle false.
     */
    data class DrawableImage protected constructor(
        var drawable: Drawable
    ) : ImageSource(false)

    data class InitialsImage(
        val initials: String,
        val colorRes: Int = -1,
        val textSize: Int = Dimens.initials_text_size_default,
        val backgroundRes: Int = -1
    ) : ImageSource()

    data class MultiImage(val urls: List<String>) : ImageSource()
}
