/*
 * Connects one ButtonSecondarySmallComponent to a ComponentViewModel. setData stores the model and
 * marks bit 0 dirty, invalidateAll marks bit 1, and each requests a rebind. executeBindings then
 * takes and clears the flags under the object lock and passes the model to
 * ViewBindings.bindCoordinator.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrevik.design.qdl2.components.ButtonSecondarySmallComponent;

public class ButtonSecondarySmallBinding extends ButtonSecondaryIconBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = null;

    /**
     * Starts with every bit set, so a new binding reports pending work. executeBindings only acts
     * on bits 0 and 1 (mask 0x3).
     */
    private long mDirtyFlags = -1L;

    private final ButtonSecondarySmallComponent button;

    public ButtonSecondarySmallBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings returns a one-slot array holding the root component at index 0. Both lookup
        // tables are null, so no view is found by id.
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller sees it was ignored. A value that is not a
        // ComponentViewModel fails the cast.
        if (app.resources2.BuildConstants.DEFAULT_VALUE == variableId) {
            setData((app.component.ComponentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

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
            // Reading and clearing the flags in one lock means a setData that arrives afterwards
            // marks the binding dirty again rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.component.ComponentViewModel viewModelGet = viewModel;
        if ((dirtyFlags & 0x3L) != 0) {

            app.databinding2.ViewBindings.bindCoordinator(this.button, viewModelGet);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ButtonSecondarySmallBinding(DataBindingComponent bindingComponent, View _root,
                                        Object[] bindings) {
        super(bindingComponent, _root, 0
        );
        this.button = (com.torrevik.design.qdl2.components.ButtonSecondarySmallComponent) bindings[0];
        this.button.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

}
