package adapters;

import app.databinding.DelegatesManager;
import app.soltevio.model.BindableListItem;

/**
 * Creates the delegates manager of the lists: each item names its own layout and binding variable.
 */
public final class AdapterFactory {

    private AdapterFactory() {
    }

    public static <T extends BindableListItem> DelegatesManager<T> create() {
        return new DelegatesManager<T>((manager, position, item) ->
                manager.set(item.bindingVariableId(), item.layoutResId()));
    }
}
