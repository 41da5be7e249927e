/*
 * State pairing an optional image with a nested TitleSubAltCoordinator; with no arguments the
 * image is null.
 */
package app.components

import app.component.Coordinator
import app.image2.ImageSource

data class TitleIllustrationSubAltCoordinator(
    val image: ImageSource? = null,
    val titleSubAltCoordinator: TitleSubAltCoordinator = TitleSubAltCoordinator()
) : Coordinator
