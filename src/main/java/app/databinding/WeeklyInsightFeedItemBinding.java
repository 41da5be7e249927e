/*
 * Shows a weekly insight row: the bound view model builds the header and message strings, and
 * tapping the root view calls its subscribeToInsights. setItem marks the binding dirty and
 * requests a rebind, and executeBindings applies the new item's values to the three views in one
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import feed.viewmodels.WeeklyInsightFeedItemViewModel;

/**
 * Binds a WeeklyInsightFeedItemViewModel: its header and message, and a click on the row that
 * opens the week's insights.
 */
public class WeeklyInsightFeedItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View rootView;
    public final TextView headerText;
    public final TextView messageText;
    protected WeeklyInsightFeedItemViewModel item;
    /**
     * 0x1 means a new item and 0x2 a full invalidation; -1 sets all bits, so nothing is skipped
     * before the first pass.
     */
    private long dirtyFlags = -1;

    public WeeklyInsightFeedItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, the header at 1 and the message at 2, with no includes or id
        // lookups.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WeeklyInsightFeedItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootView = (View) bindings[0];
        // Clearing the tags removes the layout's binding markers once each view is captured.
        this.rootView.setTag(null);
        this.headerText = (TextView) bindings[1];
        this.headerText.setTag(null);
        this.messageText = (TextView) bindings[2];
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 12 is the id of the item variable.
        if (12 == variableId) {
            // A value of another type fails this cast with ClassCastException.
            setItem((WeeklyInsightFeedItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setItem(WeeklyInsightFeedItemViewModel item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is nothing to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Captured as a final local so the click lambda calls the item from this pass even if
        // setItem later replaces it.
        final WeeklyInsightFeedItemViewModel current = item;
        if ((flags & 0x3L) != 0) {
            // A null item clears both texts and removes the click listener.
            headerText.setText(current == null ? null : current.buildHeader());
            messageText.setText(current == null ? null : current.buildMessage());
            rootView.setOnClickListener(current == null ? null : v -> current.subscribeToInsights());
        }
    }
}
