/*
 * Binds an empty-state row, a RelativeLayout container with one label, to an EmptyItemViewModel.
 * setViewModel stores the model, sets dirty bit 0x1 and requests a rebind, while invalidateAll
 * sets 0x2. Either bit makes executeBindings read the message, icon resource and height from the
 * model and push them into the label through three adapters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.EmptyItemViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RowBinding extends RelativeContainerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final TextView label;

    public RowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Both views are found by binding tags, not ids, so the array has two slots: the container
        // at 0 and the label at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            );
        this.container.setTag(null);
        this.label = (TextView) bindings[1];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((EmptyItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(EmptyItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces variable id 12 to observers of this binding, then schedules executeBindings.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step means a setter that runs during
            // this pass sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetMessageJavaLangStringViewModelMessage = null;
        int viewModelGetIconRes = 0;
        EmptyItemViewModel viewModel = this.mViewModel;
        int viewModelGetHeight = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                    // With a null model the label gets defaults: null text, icon resource 0 and
                    // padding 0; how 0 is treated is up to BindingAdapters.
                    if (viewModel != null) {
                        // read viewModel.message
                        viewModelGetMessageJavaLangStringViewModelMessage = viewModel.getMessage();
                        // read viewModel.iconRes
                        viewModelGetIconRes = viewModel.getIconRes();
                        // read viewModel.height
                        viewModelGetHeight = viewModel.getHeight();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The height value is used as drawable padding and the icon is placed above the text;
            // padding is applied before the text and the icon.
            BindingAdapters.setDrawablePadding(this.label, viewModelGetHeight);
            TextViewBindingAdapter.setText(this.label, viewModelGetMessageJavaLangStringViewModelMessage);
            BindingAdapters.setDrawableTop(this.label, viewModelGetIconRes);
        }
    }
}
