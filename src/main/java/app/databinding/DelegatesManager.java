package app.databinding;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the layout and binding variable of the item being bound. The {@link ItemBinder} sets them
 * for each item; the layout also serves as the item's view type.
 */
public class DelegatesManager<T> {

    private final ItemBinder<T> binder;

    private int variableId;

    private int layoutRes;

    public DelegatesManager(ItemBinder<T> binder) {
        this.binder = binder;
    }

    public DelegatesManager<T> set(int variableId, int layoutRes) {
        this.variableId = variableId;
        this.layoutRes = layoutRes;
        return this;
    }

    public int getItemViewType(int position, T item) {
        binder.bind(this, position, item);
        return layoutRes;
    }

    /**
     * Sets the item as the binding variable that its binder names.
     */
    public void onBind(ViewDataBinding binding, int position, T item) {
        binder.bind(this, position, item);
        binding.setVariable(variableId, item);
    }
}
