/*
 * Pushes a ComponentViewModel into the H1Component at the root of its layout. setData sets dirty
 * bit 0 and invalidateAll sets bit 1. executeBindings snapshots and clears these flags under the
 * lock. When either bit is set, it calls ViewBindings.bindCoordinator with the current model,
 * which may be null.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrevik.design.qdl2.components.H1Component;

public class H1Binding extends GoalDetailsPredictionBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = null;

    /**
     * Initialised to -1, so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    private final H1Component h1Component;

    public H1Binding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                mapBindings(bindingComponent, view, 1, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 instead of OR-ing still leaves a bit inside the 0x3 mask, so the next
            // pass rebinds.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (app.resources2.BuildConstants.DEFAULT_VALUE == variableId) {
            setData((app.component.ComponentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The model is stored before the flag is set, so the rebind this requests reads the new value.
     */
    public void setData(app.component.ComponentViewModel Data) {
        this.viewModel = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources2.BuildConstants.DEFAULT_VALUE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.component.ComponentViewModel viewModelGet = viewModel;
        if ((dirtyFlags & 0x3L) != 0) {

            app.databinding2.ViewBindings.bindCoordinator(this.h1Component, viewModelGet);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private H1Binding(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
        super(bindingComponent, _root, 0
        );
        this.h1Component = (com.torrevik.design.qdl2.components.H1Component) bindings[0];
        // Clears the tag used to locate the view during mapping. invalidateAll then schedules a
        // first pass, so one runs even before any setData.
        this.h1Component.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

}
