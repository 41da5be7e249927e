package ui.coordinators

import app.component.Coordinator
import app.resources2.Dimens

/**
 * @param height dimension resource for the height of the empty space
 */
data class SpaceCoordinator(
  val height: Int = Dimens.space_component_default_height,
  val backgroundColor: Int? = null
) : Coordinator
