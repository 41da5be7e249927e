/*
 * Binds an empty-state layout, an icon and two text views inside a container, and holds an
 * empty-state view model without writing any of its values to the views. No observable slots are
 * registered, so field changes never mark anything dirty, and executeBindings only clears the
 * dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodels.title.PortfolioPositionsEmptyStateViewModel;

public class EmptyStateBinding extends IconTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The icon and both text views are found by resource id at indexes 1 to 3. Only the
        // container at index 0 carries a binding tag, which the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torrevik.R.id.iv_empty_state, 1);
        sViewsWithIds.put(com.torrevik.R.id.tv_no_investments, 2);
        sViewsWithIds.put(com.torrevik.R.id.tv_no_investments_description, 3);
    }
    // Dirty flag
    private long mDirtyFlags = -1;

    public EmptyStateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EmptyStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero registration slots, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until the next executeBindings
            // clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Variable id 11 is the only one accepted; any other id returns false.
            if (11 == variableId) {
                setEmptyStateViewModel((PortfolioPositionsEmptyStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEmptyStateViewModel(PortfolioPositionsEmptyStateViewModel EmptyStateViewModel) {
        // Only stores the view model: no dirty bit, property notification or rebind request
        // follows, and executeBindings reads nothing from it.
        this.mViewModel = EmptyStateViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, so hasPendingBindings turns false after any
            // rebind.
            mDirtyFlags = 0;
        }
    }
}
