/*
 * State pairing an optional image with a nested TitleSubCoordinator; with no arguments the image
 * is null.
 */
package app.components

import app.component.Coordinator
import app.image2.ImageSource

data class TitleIllustrationRightSubCoordinator(
    val image: ImageSource? = null,
    val titleSubCoordinator: TitleSubCoordinator = TitleSubCoordinator()
) : Coordinator
