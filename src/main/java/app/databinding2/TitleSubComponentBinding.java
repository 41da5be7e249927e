/*
 * Binds a ComponentViewModel to a layout whose root is a TitleSubComponent, passing the whole
 * model to ViewBindings.bindCoordinator. The model is kept in the data field inherited from
 * ItemDataEighthBaseBinding rather than in a field of this class. setViewModel stores it, raises
 * bit 0x1 and requests a rebind; executeBindings takes and clears the flags under the lock and
 * binds when either bit is set.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings({"unchecked", "deprecation"})
public class TitleSubComponentBinding extends ItemDataEighthBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = null;
    // views
    @NonNull
    private final com.torrevik.design.qdl2.components.TitleSubComponent titleComponent;

    public TitleSubComponentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // One slot: index 0 is the root, which is also the title component.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS));
    }
    private TitleSubComponentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleComponent = (com.torrevik.design.qdl2.components.TitleSubComponent) bindings[0];
        this.titleComponent.setTag(null);
        setRootTag(root);
        // Runs after titleComponent is assigned, since the scheduled pass reads it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 alone passes the 0x3 mask, so the first pass calls bindCoordinator even
                // with no model set.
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
        // Any other id returns false; a non-null model of another type throws ClassCastException.
        if (app.resources2.BuildConstants.DEFAULT_VALUE == variableId) {
            setViewModel((app.component.ComponentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable app.component.ComponentViewModel ViewModel) {
        // Stored in the inherited data field before the flag is raised, so the requested rebind
        // reads it.
        this.data = ViewModel;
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
            // Snapshot and reset under the lock so a setter during the pass schedules another.
            mDirtyFlags = 0;
        }
        app.component.ComponentViewModel viewModel = this.data;
        if ((dirtyFlags & 0x3L) != 0) {

            // Receives null when no model has been set; how that shows depends on bindCoordinator.
            ViewBindings.bindCoordinator(this.titleComponent, viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
