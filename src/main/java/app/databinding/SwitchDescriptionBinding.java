/*
 * Binds a switch and a description text from a SwitchDescriptionViewModel, which is read once per
 * rebind; no observable fields are tracked. The two children come from mapBindings slots 1 and 2,
 * with slot 0 holding the root, and the tags mapBindings relied on are cleared after the views are
 * captured. setViewModel sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings takes both
 * bits under the lock, clears them and, if either is set, copies the title, checked state, enabled
 * state and description from the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of R.layout.viewmodel_switch_description.
 */
public class SwitchDescriptionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final com.google.android.material.switchmaterial.SwitchMaterial mboundView1;
    private final android.widget.TextView mboundView2;
    protected app.viewmodel.SwitchDescriptionViewModel viewModel;
    /**
     * -1 leaves every bit set, so the binding counts as pending until executeBindings first runs
     * and sets the flags to zero.
     */
    private long mDirtyFlags = -1L;

    public SwitchDescriptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SwitchDescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView1 = (com.google.android.material.switchmaterial.SwitchMaterial) bindings[1];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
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
        // Matches only BR.viewModel. The cast throws ClassCastException if a different model type
        // is passed under that id.
        if (com.torrevik.BR.viewModel == variableId) {
            setViewModel((app.viewmodel.SwitchDescriptionViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(app.viewmodel.SwitchDescriptionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.torrevik.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so there is never a field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            app.viewmodel.SwitchDescriptionViewModel vm = viewModel;
            // With a null model the switch shows no title and is unchecked and disabled, and the
            // description is cleared, so unbinding leaves an inert row.
            TextViewBindingAdapter.setText(this.mboundView1, vm != null ? vm.getTitle() : null);
            this.mboundView1.setChecked(vm != null && vm.isChecked());
            this.mboundView1.setEnabled(vm != null && vm.isEnabled());
            TextViewBindingAdapter.setText(this.mboundView2, vm != null ? vm.getDescription() : null);
        }
    }
}
