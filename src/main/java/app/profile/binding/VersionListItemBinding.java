/*
 * Binds one list row, a LinearLayout root holding a TextView, to a profileitems.VersionListItem.
 * setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes the flags and zeroes them under the lock. If any bit was set, it pushes the version
 * text and both click listeners to the views.
 */
package app.profile.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of R.layout.viewmodel_version_list_item.
 */
public class VersionListItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    protected profileitems.VersionListItem viewModel;
    /**
     * Starts at -1 so every bit is set and hasPendingBindings reports true before the first bind.
     * Bit 0x1 marks a new view model and bit 0x2 marks a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public VersionListItemBinding(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for exactly two view slots; the private constructor reads them back as
        // indexes 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private VersionListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares zero observable local fields, which matches onFieldChange ignoring every
        // change.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Overwrites the initial -1 with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (11 == variableId) {
            setViewModel((profileitems.VersionListItem) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(profileitems.VersionListItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the same variable id 11 that setVariable accepts.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes inside the view model are not observed, so the row redraws only after
        // setViewModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags under one lock means a bit set during this pass is
            // kept and triggers another pass.
            mDirtyFlags = 0;
        }
        // Example: construction leaves 0x2 and setViewModel adds 0x1, so 0x3 & 0x3 is non-zero and
        // all three view updates run.
        if ((dirtyFlags & 0x3L) != 0) {
            profileitems.VersionListItem vm = viewModel;
            // With a null view model, the text and both listeners are set to null, which clears
            // whatever an earlier model left.
            TextViewBindingAdapter.setText(this.mboundView1, vm != null ? vm.getVersion() : null);
            this.mboundView0.setOnClickListener(vm != null ? vm.getClickListener() : null);
            this.mboundView1.setOnClickListener(vm != null ? vm.getVersionClickListener() : null);
        }
    }
}
