/*
 * Binds a RecyclerView to a ListViewModel. setVariable or setListModel stores the model in mModel
 * and sets bit 0x1, while invalidateAll sets 0x2. executeBindings installs a layout manager from
 * LayoutManagers.defaultLayout only on the 0x2 full rebind, and passes the model's adapter to the
 * view on either bit. Swapping models therefore keeps the current layout manager.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RecyclerBinding2 extends RecyclerViewBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public RecyclerBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A one-slot array whose only entry, the RecyclerView, is the layout root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RecyclerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: a new adapter inside the same model is picked up only after
        // setListModel or invalidateAll.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Sets 0x2 over the all-ones initial value, so the first pass installs both the layout
        // manager and the adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 is the only accepted variable; other ids return false.
        if (10 == variableId) {
            setListModel((app.list.ListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListModel(@Nullable app.list.ListViewModel model) {
        this.mModel = model;
        synchronized(this) {
            // Bit 0x1 alone reaches only the adapter write, because the layout manager check needs
            // 0x2.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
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
        // Stays null for a null model, so setRecyclerAdapter then receives null.
        adapters.ItemAdapter modelGetAdapter = null;
        app.list.ListViewModel model = this.mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.getAdapter()
                    modelGetAdapter = model.getAdapter();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // read LayoutManagers.defaultLayout()
            BindingAdapters.setLayoutManagerFromFactory(this.recyclerView, LayoutManagers.defaultLayout());
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setRecyclerAdapter(this.recyclerView, modelGetAdapter);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
