/*
 * Binds a RelativeLayout holding one RecyclerView to a ViewModelList. setViewModel sets bit 0x1
 * and invalidateAll sets bit 0x2. executeBindings applies the default layout manager only on 0x2,
 * while it reads getItems() and sets the adapter on either bit. No fields are observed, so only
 * those two calls cause rebinds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ViewModelList;
import adapters.ItemAdapter;

public class RecyclerItemBinding2 extends DialogRecyclerViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout mRoot;

    public RecyclerItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root and 1 is the RecyclerView; there are no includes and no views
        // found only by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RecyclerItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit that installs the layout manager, so it must be set for
                // the first pass; the constructor does this through this call.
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
        if (12 == variableId) {
            setViewModel((ViewModelList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ViewModelList ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is registered, so no field change can reach here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking the flags and zeroing them under the lock lets setViewModel calls made during
            // binding queue a fresh pass.
            mDirtyFlags = 0;
        }
        ItemAdapter<?> viewModelItemsPositionsAdapter = null;
        ViewModelList viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves the adapter null, and that null is still passed to
                // setRecyclerAdapter below.
                if (viewModel != null) {
                    // read viewModel.getItems()
                    viewModelItemsPositionsAdapter = viewModel.getItems();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Example: the constructor leaves 0x2, so the first pass sets both the layout manager
            // and the adapter. A later setViewModel leaves 0x1; 0x1 & 0x2 = 0 keeps the existing
            // layout manager, while 0x1 & 0x3 rebinds the adapter.
            BindingAdapters.setLayoutManagerFromFactory(this.recyclerView, LayoutManagers.defaultLayout());
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setRecyclerAdapter(this.recyclerView, viewModelItemsPositionsAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
