/*
 * Passes a ListAction0100aViewModel straight to its ListAction0100a root view. setItem sets dirty
 * bit 0 and invalidateAll sets bit 1, and each requests a rebind. executeBindings takes and clears
 * the flags under a lock. If either bit was set, it calls setViewModel with the current item,
 * which may be null.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListActionBindingImpl extends ListActionBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // bit 0: bound variable changed, bit 1: full rebind requested
    private long dirtyFlags = -1L;

    public ListActionBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has one slot, and the action view is the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
}
    private ListActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torrevik.design.widgets.ListAction0100a) bindings[0]
            );

        this.actionView.setTag(null);
        setRootTag(root);
        // Bit 1 forces a first pass, so setViewModel gets null if no item is set before it runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only DEFAULT_VALUE reaches setItem, and other ids return false. A non-null object of the
        // wrong type fails the cast.
        if (app.resources2.BuildConstants.DEFAULT_VALUE == variableId) {
            setItem((app.listitems.ListAction0100aViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable app.listitems.ListAction0100aViewModel item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(app.resources2.BuildConstants.DEFAULT_VALUE);
        // Example: flags 2 after construction become 3 here. The next pass reads 3, binds once and
        // leaves 0, so hasPendingBindings turns false.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered; changes inside the item are not
        // watched.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and clear share the setters' lock, so an item set during the pass
            // re-marks bit 0 and is bound next time.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.listitems.ListAction0100aViewModel item = this.item;
        if ((dirtyFlags & 0x3L) != 0) {

                this.actionView.setViewModel(item);
        }
    }
}
