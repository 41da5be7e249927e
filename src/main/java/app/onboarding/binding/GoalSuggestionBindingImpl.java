/*
 * Data-binding implementation that pushes a ComponentViewModel into a single
 * GoalSuggestionComponent root view. setModel stores the model in the inherited viewModel field,
 * sets dirty bit 0x1 and requests a rebind. executeBindings snapshots and clears the flags under
 * the lock, then calls bindCoordinator if bit 0x1 or 0x2 is set. The constructor's invalidateAll
 * ensures a first pass, even with a null model.
 */
package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.torrevik.onboarding2.multiplegoals.components.GoalSuggestionComponent;

import app.component.ComponentViewModel;

public class GoalSuggestionBindingImpl extends ViewModelBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final GoalSuggestionComponent mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public GoalSuggestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private GoalSuggestionBindingImpl(@Nullable DataBindingComponent $bindingComponent, @NonNull View $root, @NonNull Object[] $bindings) {
        super($bindingComponent, $root, 0);
        mboundView0 = (GoalSuggestionComponent) $bindings[0];
        mboundView0.setTag(null);
        setRootTag($root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that setModel and executeBindings use, so a change
        // made on another thread is seen.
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
        // Only variable id 11 is routed to setModel; other ids return false.
        if (11 == variableId) {
            setModel((ComponentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable ComponentViewModel Model) {
        this.viewModel = Model;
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
        ComponentViewModel model = viewModel;

        // Example: right after construction the flags are 2, and 2 & 0x3 is 2, so the view binds;
        // a later setModel makes them 1, which binds again; with 0 nothing runs.
        if ((dirtyFlags & 0x3L) != 0) {
            app.databinding2.ViewBindings.bindCoordinator(this.mboundView0, model);
        }
    }
}
