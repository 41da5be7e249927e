/*
 * Pairs an optional section title with image URLs, using generated data-class equality.
 */
package ui.coordinators

import app.component.Coordinator

data class ListSectionTitleStackedImagesCoordinator(
    val title: String? = null,
    val goalsImageUrls: List<String> = emptyList(),
) : Coordinator
