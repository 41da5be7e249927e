/*
 * Finds the title, sub_title and right_title views by id, hands them to the base as public fields,
 * and keeps the bound ListItem0201aViewModel in mViewModel. setViewModel and invalidateAll mark
 * dirty bits under the object lock and request a rebind. executeBindings only resets the bits; no
 * view is written here.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.listitems.ListItem0201aViewModel;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.list_item_0201_a_internal. The widget binds the views itself, so only the view model is kept.
 */
public class ThreeTextBinding extends ThreeTextBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array mapBindings fills; slot 0 stays for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torrevik.R.id.title, 1);
        sViewsWithIds.put(com.torrevik.R.id.sub_title, 2);
        sViewsWithIds.put(com.torrevik.R.id.right_title, 3);
    }
    private long mDirtyFlags = -1L;

    public ThreeTextBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three id-mapped texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ThreeTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for other ids; a value of another type fails the cast.
        if (com.torrevik.BR.viewModel == variableId) {
            setViewModel((ListItem0201aViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ListItem0201aViewModel viewModel) {
        // Stored only; executeBindings never reads it.
        this.mViewModel = viewModel;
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
        // Clearing under the lock makes hasPendingBindings return false until the next setter or
        // invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
