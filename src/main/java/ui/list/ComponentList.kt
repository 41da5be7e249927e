/*
 * Adds a component view's own view model as a bindable item to a mutable list.
 */
package ui.list

import app.component.BaseComponentView
import app.component.Coordinator
import app.soltevio.model.BindableListItem

fun <C : Coordinator> MutableList<BindableListItem>.addComponent(component: BaseComponentView<C>) {
    add(component.createViewModel())
}
