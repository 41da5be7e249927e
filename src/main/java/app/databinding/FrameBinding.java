/*
 * Binds a section-title view model's title string into a single text label inside a frame.
 * setFrameViewModel and invalidateAll each set one dirty bit and request a rebind, and
 * executeBindings copies the title to the label when either bit is set. No observable fields are
 * watched. A title changed inside the same view model therefore appears only after the model is
 * set again or everything is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ListSectionTitleViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FrameBinding extends SectionTitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because both views are found by binding tag, not by resource id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // Dirty flag
    private long mDirtyFlags = -1;
    // views
    private final FrameLayout rootLayout;
    private final TextView labelView;

    public FrameBinding(DataBindingComponent bindingComponent, View root) {
        // Two views are mapped: the frame root at index 0 and the label at index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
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
            // Bit 0x2 falls in the 0x3 mask used by executeBindings, so a full invalidation
            // refreshes the title.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (12 == variableId) {
                setFrameViewModel((ListSectionTitleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFrameViewModel(ListSectionTitleViewModel FrameViewModel) {
        this.viewModel = FrameViewModel;
        synchronized(this) {
            // Bit 0x1 also falls in the 0x3 mask, so a new view model rewrites the label.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String componentTitleGet = null;
        ListSectionTitleViewModel viewModel = this.viewModel;
        long titleFlags = dirtyFlags & 0x3L;
        // With a null view model the title stays null, so the label is cleared rather than left
        // showing stale text.
        if (titleFlags != 0 && viewModel != null) {
            componentTitleGet = viewModel.getTitle();
        }
        if (titleFlags != 0) {
            TextViewBindingAdapter.setText(this.labelView, componentTitleGet);
        }
    }

    private FrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero registration slots, because no observables are watched.
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView = (TextView) bindings[1];
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }
}
