/*
 * State pairing an optional image with a nested TitleCoordinator for the text.
 */
package app.components

import app.component.Coordinator
import app.image2.ImageSource

data class TitleIllustrationCoordinator(
    val image: ImageSource? = null,
    val titleCoordinator: TitleCoordinator = TitleCoordinator()
) : Coordinator
