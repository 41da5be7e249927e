package app.listitems

import app.resources2.BuildConstants
import app.soltevio.model.BindableListItem

/**
 * layoutRes becomes the binding variable id, and getLayoutResId always returns
 * BuildConstants.DEFAULT_VALUE.
 */
abstract class LayoutStyleViewModel protected constructor(private val layoutRes: Int, styleRes: Int = 0) : BindableListItem() {
    private val defaultStyleRes: Int = BuildConstants.DEFAULT_VALUE

    override fun layoutResId(): Int {
        return defaultStyleRes
    }

    override fun bindingVariableId(): Int {
        return layoutRes
    }

    abstract val styleRes: Int
}
