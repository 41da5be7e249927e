/*
 * Binds one ButtonGroupComponent view to a ComponentViewModel. setItem or setVariable stores the
 * model, sets a dirty bit and requests a rebind. executeBindings later copies the flags under the
 * object lock, clears them and hands the model to ViewBindings.bindCoordinator. The constructor
 * calls invalidateAll, so the first pass binds even when no model was ever set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;
import app.resources2.BuildConstants;

import com.torrevik.design.qdl2.components.ButtonGroupComponent;

public class ButtonGroupBinding extends AbstractBindingSlotB {

    /**
     * Both stay null: the layout has no included layouts and no views that are looked up by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final ButtonGroupComponent buttonGroup;


    /**
     * Bit 1 means a new item and bit 2 means a full invalidation. executeBindings reads and clears
     * both together.
     */
    private long mDirtyFlags = -1L;

    public ButtonGroupBinding(DataBindingComponent bindingComponent, View view) {
        // A count of 1 gives a one-slot array, and slot 0 holds the component view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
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
            // This assigns instead of ORing, so a pending item bit is replaced. Either bit passes
            // the mask of 3 in executeBindings.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableIdx, @Nullable Object object) {
        boolean variableSet = true;
        // Only the default variable id is handled, and every other id returns false. A
        // non-ComponentViewModel at that id fails the cast with ClassCastException.
        if (BuildConstants.DEFAULT_VALUE == variableIdx) {
            setItem((ComponentViewModel) object);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets the item view model.
     * @param item Viewmodel
     */
    public void setItem(@Nullable ComponentViewModel item) {
        viewModel = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BuildConstants.DEFAULT_VALUE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing in one synchronized block means that a setItem arriving during
            // binding sets a new bit, which the next pass picks up.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        @Nullable
        ComponentViewModel item = this.viewModel;

        // For example, flags of 2 after construction give 2 & 3 = 2, so the view binds. Flags of 0
        // skip the call.
        if ((dirtyFlags & 3L) != 0L) {
            ViewBindings.bindCoordinator(this.buttonGroup, item);
        }
    }

    private ButtonGroupBinding(DataBindingComponent bindingComponent, View view, @NonNull Object[] bindings) {
        super(bindingComponent, view, 0);
        this.buttonGroup = (ButtonGroupComponent) bindings[0];
        this.buttonGroup.setTag(null);
        setRootTag(view);
        // This forces a first bind, with a null model if setItem is never called.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes 0 local fields, so no observed field can trigger a rebind.
        return false;
    }

}
