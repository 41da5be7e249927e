/*
 * Defines the common base for text-only rows such as ParagraphAViewModel and ParagraphBViewModel.
 * The layout is fixed at construction, and each subclass decides its own style.
 */
package app.listitems

import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import app.resources2.BuildConstants
import app.soltevio.model.BindableListItem

/**
 * layoutRes is returned through layoutResId, and bindingVariableId always returns
 * BuildConstants.DEFAULT_VALUE.
 */
abstract class BaseTextViewModel protected constructor(@param:LayoutRes private val layoutRes: Int, @param:StyleRes private val styleRes: Int = 0) : BindableListItem() {
    private val defaultRes: Int = BuildConstants.DEFAULT_VALUE
    override fun bindingVariableId(): Int {
        return defaultRes
    }

    override fun layoutResId(): Int {
        return layoutRes
    }

    /**
     * The base styleRes is private and unread here, so a subclass must return a value it stores
     * itself.
     */
    abstract fun getStyleRes(): Int
}
