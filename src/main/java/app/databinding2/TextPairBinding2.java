/*
 * Writes a ListItem0200bViewModel into two TextViews and the root's click handling. setViewModel
 * and invalidateAll set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later copies and clears the bits together and, if either is set, reads the
 * listener, subtitle and title from the model. A null model clears both texts and leaves the root
 * without a listener.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.list_item_0200_b_internal: the view model's subtitle and title in the two texts, its click on the root.
 */
public class TextPairBinding2 extends TextPairBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public TextPairBinding2(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0 and the two texts at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TextPairBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base keeps these as firstText and secondText, which executeBindings writes.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2]);
        setRootTag(root);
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
        if (com.torrevik.BR.viewModel == variableId) {
            setViewModel((app.listitems.ListItem0200bViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(app.listitems.ListItem0200bViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.torrevik.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1 after setViewModel, 0x2 after invalidateAll; either one triggers the full update
        // below.
        if ((dirtyFlags & 0x3L) != 0) {
            // Reads the field once so the listener and both texts come from the same model in this
            // pass.
            app.listitems.ListItem0200bViewModel viewModel = this.viewModel;
            android.view.View.OnClickListener click = viewModel == null ? null : viewModel.getClickListener();
            // The third argument sets clickability: a null listener, as with a null model, leaves
            // the root not clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(getRoot(), click, click != null);
            // firstText shows the subtitle and secondText the title, as ListItem0200b styles them.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, viewModel == null ? null : viewModel.getSubtitle());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, viewModel == null ? null : viewModel.getTitle());
        }
    }
}
