/*
 * Builds the app's font families from bundled font resources. It also builds a Material Typography
 * whose default family is the text family.
 */
package app.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import app.resources2.FontIds

object AppTypography {
    /**
     * There are four weights, and Compose picks the Font whose weight matches the requested
     * FontWeight.
     */
    val textFamily =
        FontFamily(
            Font(
                FontIds.funkisqtext_regular, FontWeight.Normal
            ),
            Font(
                FontIds.funkisqtext_bold, FontWeight.Bold
            ),
            Font(
                FontIds.funkisqtext_medium,
                FontWeight.Medium
            ),
            Font(
                FontIds.funkisqtext_light, FontWeight.Light
            )
        )

    /**
     * Has the same four weights as textFamily, but is kept private inside this object.
     */
    private val headlineFamily =
        FontFamily(
            Font(
                FontIds.funkisqheadline_regular, FontWeight.Normal
            ),
            Font(
                FontIds.funkisqheadline_bold, FontWeight.Bold
            ),
            Font(
                FontIds.funkisqheadline_medium, FontWeight.Medium
            ),
            Font(
                FontIds.funkisqheadline_light, FontWeight.Light
            )
        )

    /**
     * Only defaultFontFamily is set, so every Material text style keeps its default size and
     * weight but uses textFamily.
     */
    val defaultTextStyle =
        Typography(defaultFontFamily = textFamily)
}
