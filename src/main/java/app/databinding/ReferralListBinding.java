/*
 * Attaches the adapter of a DirectDepositDialogController to a RecyclerView, with no observables
 * involved. setViewModel() sets bit 0x1, and invalidateAll() resets the flags to 0x2.
 * executeBindings() takes and clears the flags, installs the default layout manager only on a full
 * rebind, and sets the adapter when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ItemAdapter;
import app.directdeposit2.DirectDepositDialogController;

/**
 * Binding whose only variable is a DirectDepositDialogController. It has no observable fields, so
 * onFieldChange() always reports no change. Bits: 0x1 new view model, 0x2 full rebind.
 */
public class ReferralListBinding extends DirectDepositCustomBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    static {
        // With no includes and no ID-only views, mapBindings() finds just the two tagged views:
        // the root LinearLayout at slot 0 and the RecyclerView at slot 1.
        includes = null;
        viewIds = null;
    }

    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public ReferralListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    private ReferralListBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // 0 observable slots, which matches onFieldChange() returning false for every index.
        super(bindingComponent, root, 0
                , (RecyclerView) views[1]);
        this.recyclerView.setTag(null);
        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment discards a pending 0x1, which loses nothing because 0x2 alone
                // passes the 0x3 adapter mask.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 12 is the only one handled, and any other id returns false.
        if (12 == variableId) {
            setViewModel((DirectDepositDialogController) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(DirectDepositDialogController viewModel) {
        // A later view model change sets only 0x1, so the layout manager set on the full rebind
        // stays in place and only the adapter is replaced.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Make a local copy of the dirty flag state
            dirtyFlags = this.dirtyFlags;
            // Clear out the union of dirty flags
            this.dirtyFlags = 0L;
        }

        // Local non-databinding references to observables
        DirectDepositDialogController viewModel = this.viewModel;
        ItemAdapter viewModelAdapter = null;

        // Determine which observables are needed and get their values
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel.adapter
                viewModelAdapter = viewModel.getAdapter();
            }
        }
        // Only bit 0x2 reaches this line, so LayoutManagers.defaultLayout() supplies a layout
        // manager on the construction pass and after each invalidateAll(), but not on view model
        // changes.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setLayoutManagerFromFactory(this.recyclerView, LayoutManagers.defaultLayout());
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null view model passes null here, for example on the first pass (dirtyFlags 0x2)
            // before setViewModel() is called.
            BindingAdapters.setRecyclerAdapter(this.recyclerView, viewModelAdapter);
        }
    }
}
