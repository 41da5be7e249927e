/*
 * Concrete binding for a bottom sheet made of a title view and a RecyclerView, driven by a
 * ReferralBottomSheet variable. It uses two dirty bits: 0x1 when setViewModel runs and 0x2 for a
 * full invalidation. executeBindings snapshots and clears them, then wires the title's click to
 * the sheet's close method and installs its adapter, while the layout manager is set only on a
 * full invalidation. No observable fields are registered, so the view model's properties are read
 * again only when the variable is reassigned.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.referral2.ReferralBottomSheet;

import adapters.ItemAdapter;

public class RecyclerItemBinding extends ReferralBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null means every bound view is found through layout tags rather than by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // variables
    @Nullable
    private ViewModelRunnable actionRunnable;

    public RecyclerItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are collected: the root at 0, the title at 1 and the RecyclerView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }
    private RecyclerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.titleView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Mask 0x3 includes 0x2, so this refreshes the adapter and click handler as well
                // as setting the layout manager.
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
    public void setViewModel(@Nullable ReferralBottomSheet viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
                // Bit 0x1 re-reads the adapter and close handler but leaves the layout manager
                // untouched.
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value)  {
        boolean variableSet = true;
        // Only variable id 10 is recognised; other ids return false.
        if (10 == variableId) {
            setViewModel((ReferralBottomSheet) value);
        }
        else {
            variableSet = false;
        }
            return variableSet;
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
            mDirtyFlags = 0;
        }
        ReferralBottomSheet viewModel = this.viewModel;
        ItemAdapter viewModelAdapter = null;
        ViewModelRunnable viewModelClose = null;

        // 0x3 means a new view model or a full invalidation. With a null view model, both locals
        // stay null and the click handler and adapter are cleared.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel::close
                    viewModelClose = actionRunnable;
                    if (viewModelClose == null) {
                        viewModelClose = new ViewModelRunnable();
                        actionRunnable = viewModelClose;
                    }
                    viewModelClose = viewModelClose.setValue(viewModel);
                    // read viewModel.getAdapter()
                    viewModelAdapter = viewModel.getAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setOnClickRunnable(this.titleView, viewModelClose);
            BindingAdapters.setRecyclerAdapter(this.recyclerView, viewModelAdapter);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Set only on a full invalidation, since the layout manager does not depend on the
            // view model.
            BindingAdapters.setLayoutManagerFromFactory(this.recyclerView, LayoutManagers.defaultLayout());
        }
    }
    // Listener Stub Implementations
    public static class ViewModelRunnable implements Runnable {
        private ReferralBottomSheet value;
        public ViewModelRunnable setValue(ReferralBottomSheet value) {
            this.value = value;
            // A null target yields null, so setOnClickRunnable receives no handler.
            return ((value == null) ? null : this);
        }

        @Override
        public void run() {
            // Calls close on whichever sheet setValue last stored.
            value.close();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
