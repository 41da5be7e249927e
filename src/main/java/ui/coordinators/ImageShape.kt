/*
 * Models the shapes an image can be drawn in, each subclass passing its values to the base in the
 * order: circle flag, corner radius, border color, border width. View.NO_ID stands in where a
 * shape sets no radius or width.
 */
package ui.coordinators

import android.view.View
import app.resources2.ColorRes
import app.resources2.Dimens

sealed class ImageShape(
    private val roundAsCircle: Boolean,
    val cornerRadius: Int,
    val borderColor: Int,
    val borderWidth: Int
) {
    /**
     * Circle is the only shape that passes true for roundAsCircle.
     */
    data class Circle(
        private val borderWidthRes: Int = View.NO_ID,
        val borderColorRes: Int = ColorRes.torrevik_lumin_60
    ) : ImageShape(true, View.NO_ID, borderColorRes, borderWidthRes)

    /**
     * Unlike Circle and Squircle, Border is a plain class, so two Borders with equal values are
     * still unequal.
     */
    class Border(
        private val borderWidthRes: Int = View.NO_ID,
        private val borderColorRes: Int = ColorRes.torrevik_lumin_60
    ) : ImageShape(false, View.NO_ID, borderColorRes, borderWidthRes)

    data class Squircle(
        private val cornerRadiusRes: Int = Dimens.default_margin_small,
        private val borderWidthRes: Int = View.NO_ID,
        val borderColorRes: Int = ColorRes.torrevik_lumin_60
    ) : ImageShape(false, cornerRadiusRes, borderColorRes, borderWidthRes)
}
