package app.listitems

import androidx.annotation.LayoutRes
import app.resources2.BuildConstants
import app.soltevio.model.BindableListItem

abstract class LayoutViewModel2 protected constructor(
    @LayoutRes private val layoutRes: Int,
    styleRes: Int) : BindableListItem() {

    // Keeps the style passed in; subclasses expose their own styleRes.
    private val initialStyleRes: Int = styleRes

    private val typeId: Int = BuildConstants.DEFAULT_VALUE

    abstract val styleRes: Int

    /**
     * bindingVariableId is always BuildConstants.DEFAULT_VALUE, and the layout given to the
     * constructor is returned by layoutResId.
     */
    override val bindingVariableId: Int
        get() = typeId

    override val layoutResId: Int
        get() = layoutRes
}
