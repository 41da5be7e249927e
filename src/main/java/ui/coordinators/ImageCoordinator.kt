/*
 * Describes an image with an optional overlay as a Coordinator, comparing and hashing all three
 * properties by value.
 */
package ui.coordinators

import android.graphics.drawable.Drawable
import app.component.Coordinator
import app.image2.ImageSource

class ImageCoordinator(
    val image: ImageSource? = null,
    val useOverlay: Boolean = false,
    val overlayDrawable: Drawable? = null
) : Coordinator {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is ImageCoordinator) {
            if (image != other.image) return false
            if (useOverlay != other.useOverlay) return false
            // Drawable does not override equals, so unless a subclass does, two coordinators match
            // only when they share the same drawable instance.
            if (overlayDrawable != other.overlayDrawable) return false
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        // The flag adds 1 or 0, so true versus false changes the hash by 31 times that step.
        result = 31 * result + (if (useOverlay) 1 else 0)
        // A null overlay hashes to 0 through Kotlin's nullable hashCode.
        result = 31 * result + overlayDrawable.hashCode()
        return result
    }


    override fun toString(): String {
        return "ImageCoordinator(image=$image, useOverlay=$useOverlay, overlayDrawable=$overlayDrawable)"
    }
}
