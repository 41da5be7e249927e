/*
 * Data-binding implementation that feeds the model held in ListCellBindingBase into a single
 * ListCellImageProgressComponent root. setModel stores the model, sets dirty bit 0x1 and requests
 * a rebind. executeBindings later takes and clears the flags under the lock and calls
 * bindCoordinator when bit 0x1 or 0x2 is set. No observable fields are tracked, so only setModel,
 * setVariable or invalidateAll trigger work.
 */
package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.torrevik.onboarding2.multiplegoals.components.ListCellImageProgressComponent;

import app.component.ComponentViewModel;

public class ListCellImageProgressBindingImpl extends ListCellBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ListCellImageProgressComponent mboundView0;
    /**
     * Starts at -1 so bindings count as pending from construction; the constructor's invalidateAll
     * then sets it to 2, the full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ListCellImageProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ListCellImageProgressBindingImpl(@Nullable DataBindingComponent $bindingComponent, @NonNull View $root, @NonNull Object[] $bindings) {
        super($bindingComponent, $root, 0);
        mboundView0 = (ListCellImageProgressComponent) $bindings[0];
        // mapBindings locates views through their tags, so the tag is cleared once the root
        // component has been captured.
        mboundView0.setTag(null);
        setRootTag($root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 11 returns false and leaves the model unchanged.
        if (11 == variableId) {
            setModel((ComponentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable ComponentViewModel Model) {
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read after the flags are cleared, so a setModel that comes in afterwards
        // sets the bit again and gets its own pass.
        ComponentViewModel model = this.model;

        if ((dirtyFlags & 0x3L) != 0) {
            app.databinding2.ViewBindings.bindCoordinator(this.mboundView0, model);
        }
    }
}
