/*
 * Binds a single MaterialButton to a FooterButtonViewModel whose enabled state is an
 * ObservableBoolean. Three dirty bits drive updates: 0x1 when the observed boolean changes, 0x2
 * when setViewModel swaps the model, and 0x4 from invalidateAll. executeBindings registers an
 * observer on the current boolean, then applies the enabled state, click listener and title. It
 * skips the title and listener when only the boolean changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.viewmodel.FooterButtonViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ObservableButtonBinding extends ButtonBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ObservableButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ObservableButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, slot 0, which holds the enabled ObservableBoolean.
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[0]
            );
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the highest of the three bits, so masks 0x7 and 0x6 both match a full
            // refresh.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((FooterButtonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(FooterButtonViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Local field 0 is the enabled boolean registered in executeBindings.
            return onEnabledChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onEnabledChanged(ObservableBoolean Enabled, int fieldId) {
        switch (fieldId) {
            // Field id 0 is what notifyChange reports, which ObservableBoolean.set uses; returning
            // true tells the runtime to schedule a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FooterButtonViewModel viewModel = this.mViewModel;
        java.lang.String viewModelGetTitleJavaLangStringViewModelTitle = null;
        androidx.databinding.ObservableBoolean viewModelGetEnabled = null;
        boolean viewModelGetEnabledGet = false;
        android.view.View.OnClickListener viewModelGetListenerViewViewOnClickListenerViewModelListener = null;

        if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getEnabled()
                        viewModelGetEnabled = viewModel.getEnabled();
                    }
                    // Runs even for a null model: registering null in slot 0 drops any observer on
                    // a previous model's boolean, so a replaced model no longer triggers rebinds.
                    updateRegistration(0, viewModelGetEnabled);

                    if (viewModelGetEnabled != null) {
                        // read viewModel.getEnabled().get()
                        viewModelGetEnabledGet = viewModelGetEnabled.get();
                    }
        }
        // Mask 0x6 excludes bit 0x1, so a change to the boolean alone does not reread the title or
        // listener.
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelGetTitleJavaLangStringViewModelTitle = viewModel.getTitle();
                    // read viewModel.listener
                    viewModelGetListenerViewViewOnClickListenerViewModelListener = viewModel.getListener();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: toggling enabled sets only 0x1; 0x1 & 0x7 is nonzero, so this runs, while
            // 0x1 & 0x6 is zero, so the block below is skipped. A null model or boolean leaves the
            // button disabled.
            this.actionButton.setEnabled(viewModelGetEnabledGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.actionButton.setOnClickListener(viewModelGetListenerViewViewOnClickListenerViewModelListener);
            TextViewBindingAdapter.setText(this.actionButton, viewModelGetTitleJavaLangStringViewModelTitle);
        }
    }
}
