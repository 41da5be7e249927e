/*
 * Wraps an optional image source as a Coordinator whose equality and hash depend on that image
 * alone.
 */
package ui.coordinators

import app.component.Coordinator
import app.image2.ImageSource

class IllustrationCenteredCoordinator(
    val image: ImageSource? = null
) : Coordinator {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is IllustrationCenteredCoordinator) {
            if (image != other.image) return false
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable receiver returns 0 for null, so a coordinator with no
        // image hashes to 0.
        return image.hashCode()
    }

    override fun toString(): String {
        return "IllustrationCenteredCoordinator(image=$image)"
    }
}
