/*
 * Pairs an optional image, null by default, with a TitleSubCoordinator, using generated equality
 * over both.
 */
package app.components

import app.component.Coordinator
import app.image2.ImageSource

data class TitleIllustrationSubCoordinator(
    val image: ImageSource? = null,
    val titleSubCoordinator: TitleSubCoordinator = TitleSubCoordinator()
) : Coordinator
