/*
 * Binds an InvestmentRadioButtonViewModel to a radio button: its label text, a checked state taken
 * from the model's observable selected state, and a click listener that forwards to the model.
 * executeBindings registers a listener on that observable at local field 0. When the observable
 * reports a change, onFieldChange marks the binding dirty so the next pass re-reads the state and
 * updates the check mark. Replacing the model through setViewModel moves the registration to the
 * new model's observable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of R.layout.viewmodel_investment_radio_button.
 */
public class InvestmentRadioButtonBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final android.widget.RadioButton mboundView1;
    protected app.invest.InvestmentRadioButtonViewModel viewModel;
    private long mDirtyFlags = -1L;

    public InvestmentRadioButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private InvestmentRadioButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the selected-state observable that executeBindings
        // registers.
        super(bindingComponent, root, 1);
        this.mboundView1 = (android.widget.RadioButton) bindings[1];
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
            setViewModel((app.invest.InvestmentRadioButtonViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(app.invest.InvestmentRadioButtonViewModel viewModel) {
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
            // Registering a null observable drops the previous one, so a model that was replaced
            // or cleared stops driving this button.
            updateRegistration(0, (androidx.databinding.Observable) (viewModel != null ? viewModel.getSelectedState() : null));
            app.invest.InvestmentRadioButtonViewModel vm = viewModel;
            TextViewBindingAdapter.setText(this.mboundView1, vm != null ? vm.getLabel() : null);
            this.mboundView1.setChecked(vm != null && vm.getSelectedState().get());
            // vm::onClick is bound to the model read in this pass; a null model removes the
            // listener.
            this.mboundView1.setOnClickListener(vm == null ? null : vm::onClick);
        }
    }
}
