/*
 * Keeps an ImageHead48ViewModel for a layout whose only mapped child is an ImageItem. The
 * constructor maps the root and the image_item view, gives the ImageItem to ImageItemBaseBinding2
 * and marks the binding dirty. setViewModel stores the model in the base's mViewModel, raises
 * BR.viewModel and requests a rebind. executeBindings only clears the dirty flags, so this binding
 * writes no view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.listitems.ImageHead48ViewModel;
import com.torrevik.design.widgets.ImageItem;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.image_head_48_internal. The widget binds the views itself, so only the view model is kept.
 */
public class ImageItemBinding6 extends ImageItemBaseBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // image_item takes slot 1 because slot 0 is the root, which is why mapBindings below asks
        // for two slots.
        sViewsWithIds.put(com.torrevik.R.id.image_item, 1);
    }
    private long mDirtyFlags = -1L;

    public ImageItemBinding6(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ImageItemBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is passed to the base as its ImageItem field.
        super(bindingComponent, root, 0, (ImageItem) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the 0x2 bit so hasPendingBindings reports true until a pass runs.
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
        if (com.torrevik.BR.viewModel == variableId) {
            // A value of another type throws ClassCastException here; null passes the cast and is
            // stored.
            setViewModel((ImageHead48ViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ImageHead48ViewModel viewModel) {
        // Writes the field declared in ImageItemBaseBinding2.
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
        synchronized (this) {
            // Clearing the flags is all a pass does; hasPendingBindings then returns false until
            // the next setter call or invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
