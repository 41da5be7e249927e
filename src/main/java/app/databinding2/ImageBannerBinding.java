/*
 * Binds an ImageActionViewModel to an image banner made of a FrameLayout root and a
 * SimpleDraweeView inside it. Setting the model marks bit 0x1 and invalidateAll marks 0x2, each
 * requesting a rebind from the runtime. executeBindings snapshots and clears the flags under the
 * lock and, if either bit is set, reads the style resource, layout resource and image from the
 * model and pushes them into the image view through three ViewBindings calls. A null model still
 * runs those calls, using 0, 0 and null.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import app.image2.ImageSource;
import app.listitems.ImageActionViewModel;
import app.resources2.BuildConstants;

public class ImageBannerBinding extends ExtraViewModelBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final FrameLayout frameLayout;
    private final SimpleDraweeView imageView;

    /**
     * Every bit set at creation, so a pass counts as pending until executeBindings first clears
     * it.
     */
    private long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean returnVal = false;
        // Only the one id is recognised; other ids return false, and a value of the wrong type
        // fails the cast.
        if (BuildConstants.DEFAULT_VALUE == variableId) {
            setViewModel((ImageActionViewModel) variable);
            returnVal = true;
        }
        return returnVal;
    }

    public ImageBannerBinding(DataBindingComponent bindingComponent, View root) {
        // Two mapped slots: 0 is the FrameLayout root and 1 is the image view inside it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    // constructor
    private ImageBannerBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView
            , 0
        );
        // Both mapped views have their binding tags cleared once their references are held.
        frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        imageView = (SimpleDraweeView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(rootView);
        // Schedules an initial bind, so the image view receives the defaults even before a model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwriting with 0x2 can hide a pending 0x1, but the 0x3 mask treats both the same.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to rebind on.
        return false;
    }
    // variable setters

    public void setViewModel(ImageActionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Example: 2 after construction becomes 3, so the next pass reads the three values
            // from the model.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BuildConstants.DEFAULT_VALUE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen atomically, keeping any bit set by a concurrent setter for
            // the following pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ImageActionViewModel viewModel = this.viewModel;
        // Defaults used when the model is null: both resource ids stay 0 and the image stays null,
        // and they are still passed on below.
        int viewModelStyleRes = 0;
        int viewModelLayoutRes = 0;
        ImageSource viewModelImage = null;
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.styleRes
                    viewModelStyleRes = viewModel.getStyleRes();
                    // read viewModel.layoutRes
                    viewModelLayoutRes = viewModel.getLayoutRes();
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                }

            // The layout resource goes to bindHeight, the image to bindImageState and the style
            // resource to bindImageTint, in that order.
            ViewBindings.bindHeight(this.imageView, viewModelLayoutRes);
            ViewBindings.bindImageState(this.imageView, viewModelImage);
            ViewBindings.bindImageTint(this.imageView, viewModelStyleRes);
        }
    }
}
