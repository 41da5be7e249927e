/*
 * Feeds an ImageHead64ViewModel into the ImageHead64 widget held by the parent as imageHead.
 * setData stores the model, flags bit 0 and requests a rebind. executeBindings clears the flags
 * under the lock and calls imageHead.setViewModel when bit 0 or bit 1 was set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageHead64Binding extends ImageHeadBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = null;

    /**
     * All bits start set, so hasPendingBindings reports true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ImageHead64Binding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                mapBindings(bindingComponent, view, 1, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any other id, leaving the model unchanged.
        if (app.resources2.BuildConstants.DEFAULT_VALUE == variableId) {
            setData((app.listitems.ImageHead64ViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(app.listitems.ImageHead64ViewModel Data) {
        this.viewModel = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the same property id that setVariable accepts, then asks for
        // executeBindings to be scheduled.
        notifyPropertyChanged(app.resources2.BuildConstants.DEFAULT_VALUE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.listitems.ImageHead64ViewModel viewModelGet = viewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            this.imageHead.setViewModel(viewModelGet);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ImageHead64Binding(DataBindingComponent bindingComponent, View _root,
                               Object[] bindings) {
        super(bindingComponent, _root, 0,
                (com.torrevik.design.widgets.ImageHead64) bindings[0]);
        // The image widget came from slot 0 of the mapped array. Its tag is cleared, the binding
        // is attached to the root, and invalidateAll forces an initial bind.
        this.imageHead.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

}
