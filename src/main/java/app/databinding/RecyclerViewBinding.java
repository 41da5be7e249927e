/*
 * Binds a RecyclerView to the adapter exposed by a ListViewModel and hosts an included toolbar
 * binding. Bits: 0x1 toolbar change, 0x2 new view model, 0x4 full rebind. setViewModel() and
 * invalidateAll() set bits and request a rebind. executeBindings() takes and clears the bits,
 * fetches the adapter when 0x2 or 0x4 is set, hands it to the RecyclerView and then runs the
 * toolbar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrevik.R;

import adapters.ItemAdapter;
import app.list.ListViewModel;

public class RecyclerViewBinding extends RecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    static {
        // Three slots: 0 the root container, 1 the RecyclerView, 2 the toolbar include. viewIds is
        // null, so no views are looked up by ID alone.
        includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0, new String[] {"toolbar"}, new int[] {2}, new int[] {R.layout.toolbar});
        viewIds = null;
    }

    /**
     * Starts with every bit set until invalidateAll() in the constructor replaces the value with
     * 0x4.
     */
    private long dirtyFlags = -1L;

    public RecyclerViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private RecyclerViewBinding(DataBindingComponent bindingComponent, View root,
                                Object[] views) {
        // One observable slot, index 0, which onFieldChange() routes to the toolbar handler.
        super(bindingComponent, root, 1
                , (RecyclerView) views[1], (RelativeLayout) views[0]
                , (ToolbarBinding) views[2]);
        this.recyclerView.setTag(null);
        this.container.setTag(null);
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeToolbar(ToolbarBinding toolbar,
                                    int fieldId) {
        // Only fieldId 0 sets bit 0x1. Because 0x1 lies outside the 0x6 mask, a toolbar change
        // does not refetch the adapter and only causes the toolbar binding to run again.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when this binding has any bit set or the toolbar binding has pending work of its
        // own.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops pending bits. 0x4 alone is enough because it is part of
                // the 0x6 mask used in executeBindings().
                dirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        switch (index) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) localFieldObject, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Variable id 10 is the only id handled, and other ids return false without touching
            // state.
            if (10 == variableId) {
                setViewModel((ListViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(ListViewModel viewModel) {
        // Bit 0x2 makes the next pass refetch the adapter from the new view model, or pass null
        // when the view model is null.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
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
        ListViewModel viewModel = this.viewModel;
        ItemAdapter viewModelAdapter = null;

        // Determine which observables are needed and get their values
        if ((dirtyFlags & 0x6L) != 0) {

            // A null view model leaves viewModelAdapter null, and that null is still handed to
            // setRecyclerAdapter().
            if (viewModel != null) {
                // read viewModel.adapter
                viewModelAdapter = viewModel.getAdapter();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setRecyclerAdapter(this.recyclerView, viewModelAdapter);
        }
        // Runs on every pass, including passes where only the toolbar bit was set.
        executeBindingsOn(toolbarBinding);
    }
}
