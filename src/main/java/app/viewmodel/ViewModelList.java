/*
 * Wraps view models in an ItemAdapter created with AdapterFactory.create(). The given list is
 * loaded once in the constructor, and the adapter is exposed through getItems.
 */
package app.viewmodel;

import adapters.AdapterFactory;
import adapters.ItemAdapter;

import app.soltevio.model.BindableListItem;

import java.util.List;

/**
 * Wraps a list of view models
 */
public class ViewModelList {

    private final ItemAdapter<BindableListItem> items;

    public ViewModelList(final List<? extends BindableListItem> items) {
        this.items = new ItemAdapter<>(AdapterFactory.create(), null);
        this.items.setItems(items);
    }

    public ItemAdapter<BindableListItem> getItems() {
        return items;
    }
}
