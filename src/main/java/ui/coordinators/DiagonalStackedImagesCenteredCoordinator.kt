/*
 * Holds the squircle images to stack, empty by default, and an optional placeholder.
 */
package ui.coordinators

import app.component.Coordinator

data class DiagonalStackedImagesCenteredCoordinator(
    val squircleImagesList: List<SquircleImageCoordinator> = emptyList(),
    val placeholder: SquircleImageCoordinator? = null
) : Coordinator
