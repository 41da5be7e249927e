/*
 * Models the overlay drawn over an image as a closed set of three cases: a colour, none, or a
 * drawable. Each case passes a drawable and a colour to the private base constructor.
 * DrawableOverlay is the only case that defines equality by hand.
 */
package ui.coordinators

import android.graphics.Color
import android.graphics.drawable.Drawable
import app.resources2.ColorRes

sealed class Overlay(private val overlayDrawable: Drawable?, private val overlayColor: Int) {

    data class ColorOverlay(val color: Int = ColorRes.image_overlay) : Overlay(null, color) {

        override fun toString(): String {
            return "Color(color=$color)"
        }
    }

    /**
     * NoOverlay passes -1 as its colour and has no equals override, so two instances compare by
     * identity.
     */
    class NoOverlay : Overlay(null, -1)

    class DrawableOverlay protected constructor() : Overlay(null, Color.TRANSPARENT) {

        /**
         * equals and hashCode read this mutable property, so both change when it is reassigned.
         */
        var drawable: Drawable? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DrawableOverlay) return false
            if (drawable != other.drawable) return false
            return true
        }

        override fun hashCode(): Int {
            return drawable?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Drawable(drawable=$drawable)"
        }
    }
}
