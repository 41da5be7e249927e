package app.listitems

import androidx.annotation.LayoutRes
import app.resources2.BuildConstants
import app.soltevio.model.BindableListItem

abstract class StyledLayoutViewModel2 protected constructor(
    @LayoutRes private val layoutRes: Int,
    open val styleRes: Int = 0
) : BindableListItem() {

    /**
     * Every subclass reports BuildConstants.DEFAULT_VALUE as bindingVariableId, and the layout
     * resource is returned as layoutResId.
     */
    private val typeId: Int = BuildConstants.DEFAULT_VALUE

    override val bindingVariableId: Int
        get() = typeId

    override val layoutResId: Int
        get() = layoutRes
}
