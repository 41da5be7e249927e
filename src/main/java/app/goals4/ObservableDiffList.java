/*
 * setItems copies the new items and compares them with the current ones through DiffUtil and the
 * item callback. It then swaps the copy in and replays the result to the registered data-binding
 * listeners. All reads go to the current snapshot, which is unmodifiable, so the list changes only
 * through setItems.
 */
package app.goals4;

import androidx.annotation.NonNull;
import androidx.databinding.ListChangeRegistry;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A list whose items are replaced as a whole through setItems. Its observers hear only the
 * insertions, removals, moves and changes that the item callback finds between the old and the
 * new items.
 */
public class ObservableDiffList<T> extends AbstractList<T> implements ObservableList<T> {

    private final DiffUtil.ItemCallback<T> itemCallback;

    private final ListChangeRegistry listeners = new ListChangeRegistry();

    /**
     * Starts empty, so the first setItems reports every item as inserted.
     */
    private List<T> items = Collections.emptyList();

    public ObservableDiffList(DiffUtil.ItemCallback<T> itemCallback) {
        this.itemCallback = itemCallback;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> newItems) {
        final List<T> oldItems = items;
        // A copy, so that later changes to the caller's list can't change the items or throw off
        // the diff.
        final List<T> updated = Collections.unmodifiableList(new ArrayList<>(newItems));
        // The diff runs on the calling thread before anything is changed; this overload of
        // calculateDiff also looks for moved items.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return updated.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                return itemCallback.areItemsTheSame(oldItems.get(oldItemPosition), updated.get(newItemPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return itemCallback.areContentsTheSame(oldItems.get(oldItemPosition), updated.get(newItemPosition));
            }
        });
        // The swap comes before dispatch, so a listener that reads the list during a callback sees
        // the new items.
        items = updated;
        // Bumping modCount makes an iterator opened before the swap throw
        // ConcurrentModificationException instead of reading the old items.
        modCount++;
        result.dispatchUpdatesTo(new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
                listeners.notifyInserted(ObservableDiffList.this, position, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                listeners.notifyRemoved(ObservableDiffList.this, position, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                // DiffUtil reports each move as a single item, hence the count of 1.
                listeners.notifyMoved(ObservableDiffList.this, fromPosition, toPosition, 1);
            }

            @Override
            public void onChanged(int position, int count, Object payload) {
                // The payload is dropped; listeners get a plain change over count items.
                listeners.notifyChanged(ObservableDiffList.this, position, count);
            }
        });
    }

    @Override
    public T get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void addOnListChangedCallback(@NonNull OnListChangedCallback<? extends ObservableList<T>> callback) {
        listeners.add(callback);
    }

    @Override
    public void removeOnListChangedCallback(@NonNull OnListChangedCallback<? extends ObservableList<T>> callback) {
        listeners.remove(callback);
    }
}
