package app.list;

import adapters.ItemAdapter;

/**
 * A list screen as its layout binds it: the adapter of its recycler view.
 */
public interface ListViewModel {

    ItemAdapter<?> getAdapter();
}
