package app.soltevio.model

import androidx.databinding.ViewDataBinding

/**
 * Subclasses must supply the layout and binding variable ids; bind and onRecycle default to doing
 * nothing.
 */
abstract class BindableListItem : ImagePickerCallbacks {

    private val itemId: Long? = 0L

    /**
     * Layout resource id of the item.
     */
    abstract fun layoutResId(): Int

    /**
     * Data binding variable id of the item.
     */
    abstract fun bindingVariableId(): Int

    /**
     * Binds the item to the given binding.
     */
    open fun bind(binding: ViewDataBinding) { }

    open fun onRecycle() {}
}
