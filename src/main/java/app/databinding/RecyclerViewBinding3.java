/*
 * Binds a single RecyclerView, the layout root, to a ListViewModel. setRecyclerModel stores the
 * model and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings uses those bits to
 * install a layout manager and the model's adapter. No observables are registered, so values are
 * read only when the model is set or everything is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ItemAdapter;
import app.list.ListViewModel;

public class RecyclerViewBinding3 extends ListBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts and no views mapped by id: mapBindings finds only the root, in slot
        // 0.
        INCLUDES = null;
        sViewsWithIds = null;
    }

    private long dirtyFlags = -1L;

    public RecyclerViewBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, sViewsWithIds));
    }

    private RecyclerViewBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[0]);

        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 0x2 rather than oring it. Because mask 3 covers both bits, a full
            // invalidation also rebinds the adapter.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long localDirtyFlags = 0L;

        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }

        ListViewModel localPresenter = mPresenter;
        ItemAdapter presenterGetAdapterMhAdapter = null;

        // Mask 3 means the model was set or everything was invalidated. A null model leaves the
        // adapter null, and that null is passed on as is.
        if (((3L & localDirtyFlags) != 0L ) && localPresenter != null) {
            presenterGetAdapterMhAdapter = localPresenter.getAdapter();
        }

        // The layout manager is set only on full invalidation, so setting a new model keeps the
        // existing one.
        if (((2L & localDirtyFlags) != 0L)) {
            BindingAdapters.setLayoutManagerFromFactory(this.recyclerView, LayoutManagers.defaultLayout());
        }

        if (((3L & localDirtyFlags) != 0L)) {
            BindingAdapters.setRecyclerAdapter(this.recyclerView, presenterGetAdapterMhAdapter);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is accepted, cast to ListViewModel; any other id returns false.
        if (10 == variableId) {
            setRecyclerModel((ListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecyclerModel(ListViewModel RecyclerModel) {
        this.mPresenter = RecyclerModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
}
