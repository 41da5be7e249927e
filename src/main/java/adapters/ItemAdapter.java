/*
 * A RecyclerView adapter whose view type is the row's layout resource: getItemViewType asks the
 * delegates manager, and onCreateViewHolder inflates that value as a layout. Binding a row runs
 * the delegates manager, then the item's own bind, then flushes the binding. Each holder keeps its
 * item until the row is recycled, when the item gets onRecycle. setItems moves the single change
 * callback from the old observable list to the new one.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import app.databinding.DelegatesManager;
import app.soltevio.model.BindableListItem;

/**
 * Shows bindable list items: each row inflates its item's layout through data binding and gets the
 * item as its binding variable. An observable list given to setItems keeps the rows in step with
 * its changes. Row clicks go to the adapter holder, when there is one.
 */
public class ItemAdapter<T extends BindableListItem> extends RecyclerView.Adapter<ItemAdapter.BindingHolder> {

    /**
     * Its getItemViewType must return a layout resource id, because onCreateViewHolder inflates
     * the view type directly.
     */
    private final DelegatesManager<T> delegates;

    @Nullable
    private final AdapterHolder<T> holder;

    /**
     * Never null: setItems turns null into the empty list, so getItemCount and get need no checks.
     */
    private List<T> items = Collections.emptyList();

    /**
     * One instance for the adapter's whole life, so setItems can remove exactly the callback it
     * added before.
     */
    private final ObservableList.OnListChangedCallback<ObservableList<T>> listCallback = new ListCallback();

    public ItemAdapter(DelegatesManager<T> delegates) {
        this(delegates, null);
    }

    public ItemAdapter(DelegatesManager<T> delegates, @Nullable AdapterHolder<T> holder) {
        this.delegates = delegates;
        this.holder = holder;
    }

    public List<T> getItems() {
        return items;
    }

    @SuppressWarnings("unchecked")
    public void setItems(@Nullable List<? extends T> items) {
        // Detach from the previous observable list first; otherwise its later changes would still
        // fire notify calls with positions that no longer match the shown list.
        if (this.items instanceof ObservableList) {
            ((ObservableList<T>) this.items).removeOnListChangedCallback(listCallback);
        }
        // The list is held as given, not copied, so the rows show the caller's own list.
        this.items = items != null ? (List<T>) items : Collections.<T>emptyList();
        if (this.items instanceof ObservableList) {
            ((ObservableList<T>) this.items).addOnListChangedCallback(listCallback);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return delegates.getItemViewType(position, items.get(position));
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return new BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder viewHolder, int position) {
        T item = items.get(position);
        viewHolder.item = item;
        delegates.onBind(viewHolder.binding, position, item);
        item.bind(viewHolder.binding);
        // Applies the bound values now rather than on the next frame, so the row does not briefly
        // show the previous item's values.
        viewHolder.binding.executePendingBindings();
        if (holder != null) {
            // Set on every bind because the lambda captures this row's item; a rebound holder gets
            // a listener for its new item.
            viewHolder.itemView.setOnClickListener(view -> holder.onItemClick(view, item));
        }
    }

    @Override
    public void onViewRecycled(@NonNull BindingHolder viewHolder) {
        // Cleared after onRecycle, so an item is told at most once per bind.
        if (viewHolder.item != null) {
            viewHolder.item.onRecycle();
            viewHolder.item = null;
        }
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {

        final ViewDataBinding binding;

        @Nullable
        BindableListItem item;

        BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private class ListCallback extends ObservableList.OnListChangedCallback<ObservableList<T>> {

        @Override
        public void onChanged(ObservableList<T> sender) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
            // Reported one item at a time: moving 3 items from 2 to 5 notifies 2 to 5, 3 to 6 and
            // 4 to 7.
            for (int i = 0; i < itemCount; i++) {
                notifyItemMoved(fromPosition + i, toPosition + i);
            }
        }

        @Override
        public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart, itemCount);
        }
    }
}
