package ui.coordinators

import app.component.Coordinator as ServiceComponent

/**
 * Holds no listener or id, so generated equality compares text alone.
 */
data class CaptionCenteredCoordinator(
    val text: CharSequence = ""
) : ServiceComponent
