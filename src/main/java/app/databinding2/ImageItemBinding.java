/*
 * Binds a layout whose root is a single ImageV2 to an ImageActionViewModel by passing the whole
 * model to ViewBindings.bindImageV2. The dirty word starts with all bits set and is set to 2 by
 * invalidateAll in the constructor. setViewModel adds bit 1. executeBindings reads and zeroes the
 * word under the lock and binds only if either bit was set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listitems.ImageActionViewModel;
import app.resources2.BuildConstants;

import com.torrevik.design.widgets.ImageV2;

public class ImageItemBinding
extends ImageV2Binding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags;

    public ImageItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // Only slot 0, the ImageV2 root, is collected.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private ImageItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        super(dataBindingComponent, view, 0, (ImageV2)objectArray[0]);
        this.dirtyFlags = -1;
        this.image.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) return false;
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than BuildConstants.DEFAULT_VALUE returns false and leaves viewModel as it
        // is.
        if (BuildConstants.DEFAULT_VALUE != variableId) return false;
        this.setViewModel((ImageActionViewModel)variable);
        return true;
    }

    public void setViewModel(ImageActionViewModel imageActionViewModel) {
        this.viewModel = imageActionViewModel;
        synchronized (this) {
            this.dirtyFlags|=1;
        }
        this.notifyPropertyChanged(BuildConstants.DEFAULT_VALUE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ImageActionViewModel imageActionViewModel = this.viewModel;
        // For example, flags is 2 after construction, giving changed 2, so bindImageV2 runs with a
        // null model if none has been set yet.
        long changed = flags & 3;
        if (changed == 0L) return;
        ViewBindings.bindImageV2(this.image, imageActionViewModel);
    }
}
