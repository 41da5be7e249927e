/*
 * Binds the list head component held by the base class to a ComponentViewModel through Android
 * data binding. A model given through setViewModel() or setVariable(11, …) is stored and ORs value
 * 1 into the dirty flags, and invalidateAll() sets them to 2. executeBindings() takes and clears
 * the flags under the lock and calls ViewBindings.bindCoordinator when either value is present.
 * The private constructor hands the mapped component to the base constructor before requesting the
 * first full rebind.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;
import app.databinding2.ViewBindings;

import com.torrevik.melnofen.components.ListHead2Figure0200aComponent;

public class ListHead2BindingImpl extends ListHead2BindingBase {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Initialised with all bits set, so hasPendingBindings() is true until a first binding pass.
     */
    private long dirtyFlags = -1;

    public ListHead2BindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, includedLayouts, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        boolean isVariableSet = false;
        // Only id 11 sets the model; other ids return false and leave the flags untouched.
        if (11 == variableId) {
            setViewModel((ComponentViewModel) variableValue);
            isVariableSet = true;
        }
        return isVariableSet;
    }

    public void setViewModel(ComponentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ComponentViewModel viewModel2 = this.viewModel;
        // Either dirty value passes mask 3; for example, 2 after invalidateAll() gives 2 & 3 = 2.
        if ((dirtyFlags2 & 3) != 0) {
            ViewBindings.bindCoordinator(this.listHead, viewModel2);
        }
    }

    private ListHead2BindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The base constructor receives the component from the single-slot mapped array, so
        // listHead is already set when setTag runs on the next line.
        super(dataBindingComponent, view, 0, (ListHead2Figure0200aComponent) objArr[0]);
        this.listHead.setTag(null);
        setRootTag(view);
        // Runs after the tags are set, so the first binding pass sees a complete object.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int i, Object localFieldObject, int fieldId) {
        // There are no observable fields to watch, so this always reports no change.
        return false;
    }
}
