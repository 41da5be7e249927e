/*
 * Abstract list item base whose binding variable id and layout id come from private fields that
 * this class holds at 0; subclasses supply getStyleRes.
 */
package app.listitems

import app.soltevio.model.BindableListItem

abstract class ResourceViewModel : BindableListItem() {
    private var layoutRes: Int = 0
    private var defaultStyleRes: Int = 0

    override fun bindingVariableId(): Int {
        return defaultStyleRes
    }

    override fun layoutResId(): Int {
        return layoutRes
    }

    abstract fun getStyleRes(): Int
}
