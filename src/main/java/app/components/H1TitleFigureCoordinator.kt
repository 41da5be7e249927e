/*
 * Bundles a heading, a title and a squircle image coordinator, all three compared for equality.
 */
package app.components

import app.component.Coordinator
import ui.coordinators.SquircleImageCoordinator

data class H1TitleFigureCoordinator(
  val h1: String = "",
  val title: String = "",
  val squircle: SquircleImageCoordinator = SquircleImageCoordinator()
) : Coordinator
