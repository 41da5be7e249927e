/*
 * Binds a ComponentViewModel, set as BR.viewModel, to the GoalDetailsHeaderComponent at the layout
 * root. On each pass where bit 0x1 (new model) or 0x2 (full rebind) is set, it calls
 * ViewBindings.bindCoordinator. No observables are registered, so only setViewModel or
 * invalidateAll cause a new pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

import com.torrevik.goals.details.views.GoalDetailsHeaderComponent;

/**
 * Binding of R.layout.viewmodel_component_goal_details_header: the root GoalDetailsHeaderComponent shows the coordinator of the bound
 * ComponentViewModel (BR.viewModel).
 */
public class ComponentGoalDetailsHeaderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final GoalDetailsHeaderComponent component;
    protected ComponentViewModel viewModel;
    private long mDirtyFlags = -1L;

    public ComponentGoalDetailsHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ComponentGoalDetailsHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The single mapped slot is the root, cast to the header component.
        this.component = (GoalDetailsHeaderComponent) bindings[0];
        this.component.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while either bit still waits for executeBindings to clear it.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.torrevik.BR.viewModel == variableId) {
            setViewModel((ComponentViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(ComponentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.torrevik.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false: with zero local fields there is nothing registered to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // There is no null check here, unlike the comments feed item binding: a cleared model is
        // passed on as null.
        if ((dirtyFlags & 0x3L) != 0) {
            app.databinding2.ViewBindings.bindCoordinator(this.component, viewModel);
        }
    }
}
