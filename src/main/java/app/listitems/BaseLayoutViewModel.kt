package app.listitems

import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import app.soltevio.model.BindableListItem

/**
 * Subclasses supply layoutRes and styleRes; the binding variable here is 0, from the private field.
 */
abstract class BaseLayoutViewModel : BindableListItem() {
    private val typeId: Int = 0

    private val endRes: Int = 0

    @get:LayoutRes
    abstract val layoutRes: Int

    @get:StyleRes
    abstract val styleRes: Int

    override fun layoutResId(): Int {
        return layoutRes
    }

    override fun bindingVariableId(): Int {
        return typeId
    }
}
