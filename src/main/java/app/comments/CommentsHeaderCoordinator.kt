/*
 * Data class coordinator wrapping one list cell coordinator, which defaults to a fresh instance.
 */
package app.comments

import app.component.Coordinator
import app.components.ListCellImageSubValueCoordinator

data class CommentsHeaderCoordinator(val listCellImageSubValueCoordinator: ListCellImageSubValueCoordinator = ListCellImageSubValueCoordinator()) : Coordinator
