/*
 * Binds a ComponentViewModel to a layout whose root view is itself a ButtonPrimaryIconComponent,
 * handing the whole model to ViewBindings.bindCoordinator instead of copying fields one by one.
 * Construction maps the single view, clears its tag, registers the root and marks the binding
 * dirty. setButtonViewModel stores the model and raises bit 0x1; executeBindings takes and clears
 * the flags under the lock and calls bindCoordinator when either bit is set.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings({"unchecked", "deprecation"})
public class IconButtonBinding extends IconButtonBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = null;
    // views
    @NonNull
    private final com.torrevik.design.qdl2.nonapproved.ButtonPrimaryIconComponent iconButton;

    public IconButtonBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // One binding slot: index 0 is the root, which is also the icon button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS));
    }
    private IconButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.iconButton = (com.torrevik.design.qdl2.nonapproved.ButtonPrimaryIconComponent) bindings[0];
        this.iconButton.setTag(null);
        setRootTag(root);
        // Called after iconButton is assigned, since the scheduled pass reads it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 alone satisfies the 0x3 check, so the first pass calls bindCoordinator
                // even when no model has been set.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a non-null model of another type throws ClassCastException
        // at the cast.
        if (app.resources2.BuildConstants.DEFAULT_VALUE == variableId) {
            setButtonViewModel((app.component.ComponentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setButtonViewModel(@Nullable app.component.ComponentViewModel ButtonViewModel) {
        // Stored before the flag so the requested rebind sees this model.
        this.mButtonViewModel = ButtonViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources2.BuildConstants.DEFAULT_VALUE);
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
            // Clearing under the lock lets a setter that runs during this pass schedule a fresh
            // one.
            mDirtyFlags = 0;
        }
        app.component.ComponentViewModel buttonViewModel = mButtonViewModel;
        if ((dirtyFlags & 0x3L) != 0) {

            // The model is passed as is, null included, so how a missing model is shown depends on
            // bindCoordinator.
            ViewBindings.bindCoordinator(this.iconButton, buttonViewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
