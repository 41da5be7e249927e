/*
 * Binds a single CollapsibleCard, which is also the layout root, to a CollapsibleCardViewModel by
 * setting the card's title from the model's string resource id. setItem stores the model in
 * mPresenter, sets bit 0 and requests a rebind. executeBindings clears the flags under the lock
 * and applies the title whenever bit 0 or the invalidate bit 1 was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.membership2.CollapsibleCardViewModel;

import com.torrevik.widgets.CollapsibleCard;

public class CollapsibleCardBinding2 extends CollapsibleCardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the full-refresh bit. Bit 0 does not need to survive,
            // because both bits are handled by the same mask 3.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 11 is taken; passing a value of another type for it fails the cast with
        // a ClassCastException.
        if (11 != variableId) {
            variableSet = false;
        } else {
            setItem((CollapsibleCardViewModel) variable);
        }
        return variableSet;
    }

    public void setItem(CollapsibleCardViewModel item) {
        this.mPresenter = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CollapsibleCardViewModel collapsibleCardViewModel = this.mPresenter;
        // With no model the title id stays 0 and is still handed to setTitle on the same pass, so
        // clearing the item also resets the card's title.
        int i = 0;
        if ((dirtyFlags & 3) != 0 && collapsibleCardViewModel != null) {
            i = collapsibleCardViewModel.getTitleResId();
        }
        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.setTitle(this.cardView, i);
        }
    }

    public CollapsibleCardBinding2(DataBindingComponent bindingComponent, View root) {
        // Fills one slot, the card itself at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private CollapsibleCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CollapsibleCard) bindings[0]);
        this.cardView.setTag(null);
        setRootTag(root);
        // Schedules the first bind, which calls setTitle with 0 if no item is set before the pass
        // runs.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
