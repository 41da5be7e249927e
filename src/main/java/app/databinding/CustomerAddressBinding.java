/*
 * Binds a five-field address form, in both directions, to a CustomerAddressFormViewModel set as
 * BR.viewModel. From model to view, executeBindings registers nine observables: five texts and
 * four errors. A change in any of them sets bit 0x1 through onFieldChange and leads to a pass that
 * rewrites all texts, errors and listeners. From view to model, each input's text watcher calls
 * its InverseBindingListener, which copies the edited string into the matching observable field;
 * that field then feeds the next pass. The inputs and layouts are fields of FormFieldsBinding,
 * filled by the constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of R.layout.viewmodel_customer_address: street, state, city, zip and second address line, two-way on the view model's fields, with the four checked fields' errors on their layouts and the model's watcher, focus and Go-key listeners. The state field is the second pair, as the model's bind gives it the state's input filters.
 */
public class CustomerAddressBinding extends FormFieldsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    // Writes the edited text of firstInput back into the view model's street field
    private InverseBindingListener firstInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(firstInput);
            app.customer.address.CustomerAddressFormViewModel vm = viewModel;
            if (vm != null) {
                vm.getStreet().set(text);
            }
        }
    };
    // Writes the edited text of secondInput back into the view model's state field
    private InverseBindingListener secondInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(secondInput);
            app.customer.address.CustomerAddressFormViewModel vm = viewModel;
            if (vm != null) {
                vm.getState().set(text);
            }
        }
    };
    // Writes the edited text of thirdInput back into the view model's city field
    private InverseBindingListener thirdInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(thirdInput);
            app.customer.address.CustomerAddressFormViewModel vm = viewModel;
            if (vm != null) {
                vm.getCity().set(text);
            }
        }
    };
    // Writes the edited text of fourthInput back into the view model's zip field
    private InverseBindingListener fourthInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(fourthInput);
            app.customer.address.CustomerAddressFormViewModel vm = viewModel;
            if (vm != null) {
                vm.getZip().set(text);
            }
        }
    };
    // Writes the edited text of fifthInput back into the view model's addressLine2 field
    private InverseBindingListener fifthInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(fifthInput);
            app.customer.address.CustomerAddressFormViewModel vm = viewModel;
            if (vm != null) {
                vm.getAddressLine2().set(text);
            }
        }
    };

    public CustomerAddressBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root at 0 and five layout/input pairs at 1 to 10, each layout just
        // before its input.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private CustomerAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine local fields, matching registrations 0 to 8 in executeBindings. The pairs are
        // passed input first, then layout, as (2,1), (8,7), (6,5), (10,9), (4,3) in the base
        // constructor's order.
        super(bindingComponent, root, 9, (com.google.android.material.textfield.TextInputEditText) bindings[2], (com.google.android.material.textfield.TextInputLayout) bindings[1], (com.google.android.material.textfield.TextInputEditText) bindings[8], (com.google.android.material.textfield.TextInputLayout) bindings[7], (com.google.android.material.textfield.TextInputEditText) bindings[6], (com.google.android.material.textfield.TextInputLayout) bindings[5], (com.google.android.material.textfield.TextInputEditText) bindings[10], (com.google.android.material.textfield.TextInputLayout) bindings[9], (com.google.android.material.textfield.TextInputEditText) bindings[4], (com.google.android.material.textfield.TextInputLayout) bindings[3]);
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
            setViewModel((app.customer.address.CustomerAddressFormViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(app.customer.address.CustomerAddressFormViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.torrevik.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every registered field takes this path. For example, a new zip error arrives as local
        // field 8, sets bit 0x1 and returns true, and the pass then rewrites the whole form, not
        // only the zip layout.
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
            // Re-registers all nine against the current model, or against null when it is cleared,
            // so listeners on a replaced model's fields are dropped.
            updateRegistration(0, (androidx.databinding.Observable) (viewModel != null ? viewModel.getStreet() : null));
            updateRegistration(1, (androidx.databinding.Observable) (viewModel != null ? viewModel.getState() : null));
            updateRegistration(2, (androidx.databinding.Observable) (viewModel != null ? viewModel.getCity() : null));
            updateRegistration(3, (androidx.databinding.Observable) (viewModel != null ? viewModel.getZip() : null));
            updateRegistration(4, (androidx.databinding.Observable) (viewModel != null ? viewModel.getAddressLine2() : null));
            updateRegistration(5, (androidx.databinding.Observable) (viewModel != null ? viewModel.getStreetError() : null));
            updateRegistration(6, (androidx.databinding.Observable) (viewModel != null ? viewModel.getStateError() : null));
            updateRegistration(7, (androidx.databinding.Observable) (viewModel != null ? viewModel.getCityError() : null));
            updateRegistration(8, (androidx.databinding.Observable) (viewModel != null ? viewModel.getZipError() : null));
            app.customer.address.CustomerAddressFormViewModel vm = viewModel;
            // With no model nothing below runs, so the views keep their last text, errors and
            // listeners.
            if (vm != null) {
                // setText leaves an input alone when its text already matches, so the write-back
                // from the inverse listeners does not reset what is being typed or loop.
                TextViewBindingAdapter.setText(this.firstInput, vm.getStreet().get());
                TextViewBindingAdapter.setText(this.secondInput, vm.getState().get());
                TextViewBindingAdapter.setText(this.thirdInput, vm.getCity().get());
                TextViewBindingAdapter.setText(this.fourthInput, vm.getZip().get());
                TextViewBindingAdapter.setText(this.fifthInput, vm.getAddressLine2().get());
                // Only the first four layouts take an error; the fifth layout is given none here.
                this.firstLayout.setError(vm.getStreetError().get());
                this.secondLayout.setError(vm.getStateError().get());
                this.thirdLayout.setError(vm.getCityError().get());
                this.fourthLayout.setError(vm.getZipError().get());
                // Building the method reference calls getTextWatcher() now, once, so the four
                // inputs share the watcher returned at bind time, and it must not be null.
                TextViewBindingAdapter.AfterTextChanged after = vm.getTextWatcher()::afterTextChanged;
                // Each call replaces the watcher set by the previous pass. The installed watcher
                // forwards to the model's afterTextChanged and calls the inverse listener as the
                // text changes.
                TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, after, firstInputandroidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, after, secondInputandroidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.thirdInput, null, null, after, thirdInputandroidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.fourthInput, null, null, after, fourthInputandroidTextAttrChanged);
                // The fifth input gets only the write-back, without the model's after-text
                // callback.
                TextViewBindingAdapter.setTextWatcher(this.fifthInput, null, null, null, fifthInputandroidTextAttrChanged);
                // The fifth input gets no focus listener.
                this.firstInput.setOnFocusChangeListener(vm.getFocusChangeListener());
                this.secondInput.setOnFocusChangeListener(vm.getFocusChangeListener());
                this.thirdInput.setOnFocusChangeListener(vm.getFocusChangeListener());
                this.fourthInput.setOnFocusChangeListener(vm.getFocusChangeListener());
                // Only the fourth input takes the editor action listener.
                this.fourthInput.setOnEditorActionListener(vm.getEditorActionListener());
            }
        }
    }
}
