/*
 * Ties a DetailsHeaderSelectComponent at the layout root to a ComponentViewModel, reusing
 * DetailsHeaderBaseBinding for the mData field. The model reaches the view through setData, which
 * marks dirty bit 0x1, fires a property change for id 11 and requests a rebind; executeBindings
 * hands the component and model to ViewBindings.bindCoordinator whenever bit 0x1 or 0x2 is set.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

import com.torrevik.melnofen.details.components.DetailsHeaderSelectComponent;

public class DetailsHeaderSelectBinding extends DetailsHeaderBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final com.torrevik.melnofen.details.components.DetailsHeaderSelectComponent mSelectComponent;

    public DetailsHeaderSelectBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DetailsHeaderSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, which is why onFieldChange returns
        // false and rebinding comes only from setData or invalidateAll.
        super(bindingComponent, root, 0);
        this.mSelectComponent = (com.torrevik.melnofen.details.components.DetailsHeaderSelectComponent) bindings[0];
        this.mSelectComponent.setTag(null);
        // The component is also the root, so its tag is cleared first and then replaced by the
        // reference to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setData((ComponentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(ComponentViewModel data) {
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers registered on this binding that variable 11 changed; the view itself
        // is updated in executeBindings.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ComponentViewModel componentData = mData;
        // Example: a new binding's flags go from all ones to 0x2 via invalidateAll in the
        // constructor, and 0x2 & 0x3 = 2, so the first pass binds.
        if ((dirtyFlags & 0x3L) != 0) {
            app.databinding2.ViewBindings.bindCoordinator(this.mSelectComponent, componentData);
        }
    }
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
