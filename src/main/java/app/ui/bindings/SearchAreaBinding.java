/*
 * Concrete binding for a layout with a button and a progress bar that carries no data variables;
 * it only locates the views by id and tracks pending-binding state. The constructor maps the root
 * into three slots, hands the button and progress bar to ProgressButtonBinding, and schedules one
 * pass. executeBindings only clears the dirty flag, so binding never changes any view.
 */
package app.ui.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public class SearchAreaBinding extends ProgressButtonBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torrevik.R.id.search_this_area_button, 1);
        sViewsWithIds.put(com.torrevik.R.id.progress_bar, 2);
    }

    // views
    private final ConstraintLayout mRootLayout;

    private long mDirtyFlags = -1L;

    public SearchAreaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slots: 0 is the root, 1 is the search button and 2 is the progress bar; the last two are
        // found through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SearchAreaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ProgressBar) bindings[2]
                , (MaterialButton) bindings[1]
        );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass; it makes hasPendingBindings return false
        // afterwards.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing is stored here; the method returns true for every variable id.
        return true;
    }
}
