/*
 * Wraps a BaseComponentView as a data-binding list item whose layout is the component's
 * viewModelLayoutRes and whose equality rests on the component's class and coordinator.
 */
package app.component

import app.resources2.BuildConstants
import app.soltevio.model.BindableListItem

class ComponentViewModel<out T: BaseComponentView<*>>(
        val component: T
): BindableListItem() {

    private val viewType = BuildConstants.DEFAULT_VALUE
    private val layoutRes = component.viewModelLayoutRes

    override fun bindingVariableId(): Int {
        return viewType
    }

    override fun layoutResId(): Int {
        return layoutRes
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // Requires the exact class, so a subclass of ComponentViewModel never equals this one.
        if (other?.javaClass != ComponentViewModel::class.java) {
            return false
        }

        other as ComponentViewModel<*>

        return component::class.java == other.component::class.java
                && component.coordinator == other.component.coordinator
    }

    /**
     * Hashes only the coordinator, which equals also compares, so equal items always share a hash.
     */
    override fun hashCode(): Int {
        return component.coordinator.hashCode()
    }

}
