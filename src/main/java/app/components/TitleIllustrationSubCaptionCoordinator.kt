/*
 * Pairs an optional image with a TitleSubCaptionCoordinator, and the generated equals and hashCode
 * compare both.
 */
package app.components

import app.component.Coordinator
import app.image2.ImageSource

data class TitleIllustrationSubCaptionCoordinator(
    val image: ImageSource? = null,
    val titleSubCaptionCoordinator: TitleSubCaptionCoordinator = TitleSubCaptionCoordinator()
) : Coordinator
