/*
 * Binds a ProductSelectorViewModel to a single RecyclerView. setViewModel sets bit 0x1 and
 * invalidateAll sets 0x2; either one makes the next pass set the adapter returned by getPlans().
 * The layout manager from LayoutManagers.defaultLayout() is applied only on the 0x2 pass. No
 * observables are registered (0 slots, empty onFieldChange switch), so those two calls are the
 * only triggers for a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RecyclerBinding5 extends RecyclerBinding4  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public RecyclerBinding5(DataBindingComponent bindingComponent, View root) {
        // One slot: the RecyclerView itself is the root at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RecyclerBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[0]
        );
        this.recyclerView.setTag(null);
        setRootTag(root);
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
        synchronized(this) {
                // 0x2 falls inside both masks in executeBindings, so the adapter and the layout
                // manager are both set.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only variable id 11 is handled; other ids return false.
            if (11 == variableId) {
                setViewModel((productselector.ProductSelectorViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(productselector.ProductSelectorViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        productselector.ProductSelectorViewModel viewModel = this.mViewModel;
        adapters.ItemAdapter<app.soltevio.model.BindableListItem> viewModelPlans = null;

        // With a null model the adapter stays null, and null is what setAdapter receives.
        if ((dirtyFlags & 0x3L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPlans()
                        viewModelPlans = viewModel.getPlans();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.recyclerView.setAdapter(viewModelPlans);
        }
        // Only on a full invalidate, so replacing the model later keeps the layout manager already
        // in place.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setLayoutManagerFromFactory(this.recyclerView, LayoutManagers.defaultLayout());
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
