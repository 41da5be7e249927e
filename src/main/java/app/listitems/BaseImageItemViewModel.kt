/*
 * Defines the common base for list rows that carry an optional ImageItemViewModel. The row's
 * layout is fixed when it is constructed, and every instance reports one shared binding variable
 * id.
 */
package app.listitems

import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import app.resources2.BuildConstants
import app.soltevio.model.BindableListItem

/**
 * layoutRes is returned through layoutResId; subclasses answer getStyleRes themselves.
 */
abstract class BaseImageItemViewModel protected constructor(val imageItemViewModel: ImageItemViewModel?, @param:LayoutRes private val layoutRes: Int, @param:StyleRes private val styleRes: Int = 0) : BindableListItem() {
    /**
     * bindingVariableId always reports this value.
     */
    private val typeId: Int = BuildConstants.DEFAULT_VALUE
    /**
     * The id comes from BuildConstants.DEFAULT_VALUE, so every subclass reports the same id.
     */
    override fun bindingVariableId(): Int {
        return typeId
    }

    override fun layoutResId(): Int {
        return layoutRes
    }

    /**
     * The base styleRes argument is private, so each subclass keeps and returns its own style.
     */
    abstract fun getStyleRes(): Int
}
