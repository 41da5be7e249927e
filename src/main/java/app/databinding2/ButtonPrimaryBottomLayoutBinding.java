/*
 * Passes one component view model to the button component at the layout's root, through
 * ViewBindings.bindCoordinator. setComponentModel and invalidateAll each set a bit in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the object lock,
 * then runs the single bind call if any bit was set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.BuildConstants;

public class ButtonPrimaryBottomLayoutBinding extends ItemDataBaseBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null, so no view is found by id; the one view is found by its layout tag.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.torrevik.design.qdl2.components.ButtonPrimaryBottomComponent buttonPrimaryBottomComponent;

    // 0x1: bound variable changed, 0x2: full rebind requested
    private long mDirtyFlags = -1;

    public ButtonPrimaryBottomLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests a one-slot array whose slot 0 is the root, which is the component itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1,
                sIncludes, sViewsWithIds));
    }

    private ButtonPrimaryBottomLayoutBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // The 0 declares no observable fields, so onFieldChange has nothing to react to and
        // returns false.
        super(bindingComponent, root, 0);
        this.buttonPrimaryBottomComponent = (com.torrevik.design.qdl2.components.ButtonPrimaryBottomComponent) bindings[0];
        // Clears the tag that the mapping step used to find this view.
        this.buttonPrimaryBottomComponent.setTag(null);
        // Records this binding on the root view so the library can look it up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is absorbed into the full-rebind bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nonzero means a bind is queued. The flags start at -1, so this is true from construction
        // until the first executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and the value is ignored. A non-null value of another type
        // throws ClassCastException at the cast, while null is accepted.
        if (BuildConstants.DEFAULT_VALUE == variableId) {
            setComponentModel((app.component.ComponentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setComponentModel(@Nullable app.component.ComponentViewModel ComponentModel) {
        this.data = ComponentModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BuildConstants.DEFAULT_VALUE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and resets inside the lock, so a setter that runs during the bind sets new
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // field variables
        app.component.ComponentViewModel componentModel = this.data;
        // Bit 0x1 or 0x2 (mask 0x3) leads to the same single call, and a null model is passed on
        // unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            app.databinding2.ViewBindings.bindCoordinator(this.buttonPrimaryBottomComponent, componentModel);
        }
    }

}
