package app.soltevio.model

import androidx.databinding.ViewDataBinding

/**
 * Subclasses must supply the layout and binding variable ids; bind and onRecycle default to doing
 * nothing.
 */
abstract class BindableListItem : ImagePickerCallbacks {

    private val itemId: Long? = 0L

    /**
     * Layout resource id of the item. Items give it either as this function or as the property of
     * the same name; each form reads the other, so the one that an item overrides answers for both.
     */
    open fun layoutResId(): Int = layoutResId

    open val layoutResId: Int
        get() = layoutResId()

    /**
     * Data binding variable id of the item, given in either form like [layoutResId].
     */
    open fun bindingVariableId(): Int = bindingVariableId

    open val bindingVariableId: Int
        get() = bindingVariableId()

    /**
     * Binds the item to the given binding.
     */
    open fun bind(binding: ViewDataBinding) { }

    open fun onRecycle() {}
}
