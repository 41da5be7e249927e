/*
 * Binds a WebImageItemViewModel to a square item whose only bound content is a SimpleDraweeView.
 * setViewModel stores the model in the inherited mPresenter, sets bit 0 and requests a rebind.
 * executeBindings takes and clears the flags under the lock and, when bit 0 or 1 is set, passes
 * the model's thumbnail URL to ViewBindings.bindImageUrl. No observable fields are registered, so
 * onFieldChange always returns false and the URL is read again only after setViewModel or
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ViewBindings;
import app.webimage.WebImageItemViewModel;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torrevik.widgets.SquareFrameLayout;

public class SquareImageItemBinding extends ViewModelBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private long mDirtyFlags = -1L;
    private final SquareFrameLayout mboundView0;
    private final SimpleDraweeView imageView;

    public SquareImageItemBinding(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the SquareFrameLayout root at 0 and the image at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 means a full rebind and bit 0 a new view model. Mask 3 in executeBindings() covers both.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // 12 is the only id accepted; another id returns false, and a value of another type throws
        // ClassCastException.
        if (12 == variableId) {
            this.setViewModel((WebImageItemViewModel)variable);
        } else {
            handled = false;
        }

        return handled;
    }

    public void setViewModel(WebImageItemViewModel viewModel) {
        this.mPresenter = viewModel;
        // A null model is allowed: executeBindings() then passes a null URL to bindImageUrl.
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags in one locked step keeps a setViewModel call during the
        // pass from being lost, since it sets bit 0 again for the next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String thumbnailUrl = null;
        WebImageItemViewModel viewModel = this.mPresenter;
        if ((dirtyFlags & 3L) != 0L && viewModel != null) {
            thumbnailUrl = viewModel.getThumbnailUrl();
        }

        if ((dirtyFlags & 3L) != 0L) {
            ViewBindings.bindImageUrl(this.imageView, thumbnailUrl);
        }
    }

    private SquareImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, consistent with onFieldChange never handling one.
        super(bindingComponent, root, 0);
        this.mboundView0 = (SquareFrameLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.imageView = (SimpleDraweeView)bindings[1];
        this.imageView.setTag(null);
        this.setRootTag(root);
        // The first full bind is started only after imageView is assigned, because executeBindings() writes to
        // it.
        this.invalidateAll();
    }
}
