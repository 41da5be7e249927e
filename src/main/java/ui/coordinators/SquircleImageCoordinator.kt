/*
 * Describes a squircle image by id, optional image and overlay, and shape, with data-class
 * equality.
 */
package ui.coordinators

import app.component.Coordinator
import app.image2.ImageSource

data class SquircleImageCoordinator(
  val id: String? = "",
  val image: ImageSource? = null,
  val overlay: Overlay? = null,
  val shape: ImageShape = ImageShape.Circle()
) : Coordinator
