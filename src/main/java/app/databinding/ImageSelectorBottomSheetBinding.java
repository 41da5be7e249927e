/*
 * Drives a four-button bottom sheet from an ImagePickerViewModel whose camera, gallery and file
 * options are observable. Each pass re-registers those three observables in slots 0 to 2, sets a
 * click listener on every button, and shows the camera, gallery and file buttons only while their
 * option is on. When an option changes, onFieldChange sets dirty bit 0x1 and a new pass follows. A
 * button therefore appears or disappears without the view model being set again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.image_selector_bottom_sheet: take-photo, pick, web-search and file buttons of the bound ImagePickerViewModel, each shown when its option is on.
 */
public class ImageSelectorBottomSheetBinding extends FourButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public ImageSelectorBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ImageSelectorBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 given as localFieldCount reserves the observable slots 0, 1 and 2 that
        // executeBindings registers.
        super(bindingComponent, root, 3, (com.google.android.material.button.MaterialButton) bindings[1], (com.google.android.material.button.MaterialButton) bindings[2], (com.google.android.material.button.MaterialButton) bindings[3], (com.google.android.material.button.MaterialButton) bindings[4]);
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
            setViewModel((app.imagesearch.ImagePickerViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(app.imagesearch.ImagePickerViewModel mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.torrevik.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Any change in a registered option marks the variable bit, whatever its slot;
            // returning true lets ViewDataBinding schedule a rebind, so one option change reruns
            // the whole branch.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // updateRegistration moves the listener in each slot to the current view model's
            // observable and drops the old one; with no view model, passing null clears all three
            // slots.
            updateRegistration(0, (androidx.databinding.Observable) (mViewModel != null ? mViewModel.getCameraOption() : null));
            updateRegistration(1, (androidx.databinding.Observable) (mViewModel != null ? mViewModel.getGalleryOption() : null));
            updateRegistration(2, (androidx.databinding.Observable) (mViewModel != null ? mViewModel.getFileOption() : null));
            app.imagesearch.ImagePickerViewModel vm = mViewModel;
            // Each button gets its own method of the view model; with no view model all four
            // listeners are cleared.
            this.positiveButton.setOnClickListener(vm == null ? null : vm::onTakePhotoClick);
            this.negativeButton.setOnClickListener(vm == null ? null : vm::onPickClick);
            this.neutralButton.setOnClickListener(vm == null ? null : vm::onWebSearchClick);
            this.fourthButton.setOnClickListener(vm == null ? null : vm::onFileClick);
            // Example: camera on, gallery off and file on make the positive button VISIBLE, the
            // negative GONE and the fourth VISIBLE. If gallery then turns on, onFieldChange marks
            // 0x1 and the next pass makes the negative button VISIBLE. The neutral button's
            // visibility is not set here.
            this.positiveButton.setVisibility(vm != null && vm.getCameraOption().get() ? View.VISIBLE : View.GONE);
            this.negativeButton.setVisibility(vm != null && vm.getGalleryOption().get() ? View.VISIBLE : View.GONE);
            this.fourthButton.setVisibility(vm != null && vm.getFileOption().get() ? View.VISIBLE : View.GONE);
        }
    }
}
