/*
 * Abstract data binding base for a layout with four MaterialButtons. It pairs them with an
 * ImagePickerViewModel that subclasses store through setViewModel and callers read back through
 * getViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.imagesearch.ImagePickerViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class FourButtonBinding extends ViewDataBinding {

    public final MaterialButton positiveButton;
    public final MaterialButton negativeButton;
    public final MaterialButton neutralButton;
    public final MaterialButton fourthButton;

    protected ImagePickerViewModel mViewModel;

    protected FourButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton positiveButton, MaterialButton negativeButton,
        MaterialButton neutralButton, MaterialButton fourthButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.neutralButton = neutralButton;
        this.fourthButton = fourthButton;
    }

    public abstract void setViewModel(ImagePickerViewModel viewModel);

    /**
     * Returns whatever was last stored in mViewModel, or null if nothing was stored.
     */
    public ImagePickerViewModel getViewModel() {
        return mViewModel;
    }
}
