/*
 * Shows the text of an EligibilityHeaderViewModel in a single text view and keeps it current. The
 * model's text is an observable that executeBindings registers at local field 0. Each change it
 * reports marks the binding dirty, so the next pass writes the new value. Replacing the model
 * through setViewModel moves the registration to the new model's text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of R.layout.viewmodel_invest_eligibility_header.
 */
public class LiveTextBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final android.widget.TextView mboundView1;
    protected app.viewmodels.title.EligibilityHeaderViewModel viewModel;
    private long mDirtyFlags = -1L;

    public LiveTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LiveTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, taken by the observable text.
        super(bindingComponent, root, 1);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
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
        if (11 == variableId) {
            setViewModel((app.viewmodels.title.EligibilityHeaderViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(app.viewmodels.title.EligibilityHeaderViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        if ((dirtyFlags & 0x3L) != 0) {
            // Registration comes before the read so that the observable shown is the one being
            // watched; a null model registers nothing and drops the old observable.
            updateRegistration(0, (androidx.databinding.Observable) (viewModel != null ? viewModel.getText() : null));
            app.viewmodels.title.EligibilityHeaderViewModel vm = viewModel;
            TextViewBindingAdapter.setText(this.mboundView1, vm != null ? vm.getText().get() : null);
        }
    }
}
