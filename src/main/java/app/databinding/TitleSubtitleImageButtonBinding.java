/*
 * Binds a row with a title, a subtitle and an image button to a TitleSubtitleImageButtonViewModel
 * whose text and visibility values are observables. Each pass registers listeners on the model's
 * three observables in local slots 0 to 2. Any change they report goes through onFieldChange,
 * which sets dirty bit 0x1 and causes the whole row to be rebound. setViewModel and invalidateAll
 * start the same pass directly. executeBindings then reads each observable's current value and
 * reattaches both click listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of R.layout.viewmodel_title_subtitle_image_button: title and subtitle of the bound view model, and its image button, shown as the model says; the row and the button take its two click listeners.
 */
public class TitleSubtitleImageButtonBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.ImageButton mboundView3;
    protected app.viewmodel.TitleSubtitleImageButtonViewModel viewModel;
    private long mDirtyFlags = -1L;

    public TitleSubtitleImageButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TitleSubtitleImageButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local observable slots, matching the three updateRegistration calls
        // in executeBindings.
        super(bindingComponent, root, 3);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView3 = (android.widget.ImageButton) bindings[3];
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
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
            setViewModel((app.viewmodel.TitleSubtitleImageButtonViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(app.viewmodel.TitleSubtitleImageButtonViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.torrevik.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change in any of the three registered observables sets the same model bit. Returning
        // true tells the base class to schedule a rebind; the slot and field ids are not
        // inspected.
        synchronized (this) {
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
        // For example, a new value set on the title observable calls onFieldChange, the flags
        // become 0x1, 0x1 & 0x3 is nonzero, and this pass rereads all three values and both
        // listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            // updateRegistration moves slot 0's listener to the current title observable, or drops
            // it when there is none, so swapping models stops updates from the old one.
            updateRegistration(0, (androidx.databinding.Observable) (viewModel != null ? viewModel.getTitleText() : null));
            updateRegistration(1, (androidx.databinding.Observable) (viewModel != null ? viewModel.getSubtitleText() : null));
            updateRegistration(2, (androidx.databinding.Observable) (viewModel != null ? viewModel.getImageVisibility() : null));
            app.viewmodel.TitleSubtitleImageButtonViewModel vm = viewModel;
            // A missing model or missing observable clears the text.
            TextViewBindingAdapter.setText(this.mboundView1, vm != null && vm.getTitleText() != null ? vm.getTitleText().get() : null);
            TextViewBindingAdapter.setText(this.mboundView2, vm != null && vm.getSubtitleText() != null ? vm.getSubtitleText().get() : null);
            // Visibility is set only when that observable exists; otherwise the button keeps its
            // previous visibility.
            if (vm != null && vm.getImageVisibility() != null) {
                this.mboundView3.setVisibility(vm.getImageVisibility().get());
            }
            // The whole row takes the model's click listener and the button takes its own
            // listener; a null model removes both.
            this.mboundView0.setOnClickListener(vm != null ? vm.getClickListener() : null);
            this.mboundView3.setOnClickListener(vm != null ? vm.getButtonClickListener() : null);
        }
    }
}
