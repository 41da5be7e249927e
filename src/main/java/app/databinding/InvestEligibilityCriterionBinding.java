/*
 * Shows one eligibility criterion from an EligibilityCriterionViewModel. A checkbox carries the
 * reason text and is ticked when the criterion is fulfilled, and a text view shows the description
 * or is removed from layout when there is none. setViewModel and invalidateAll record a dirty bit
 * and request a rebind. executeBindings later takes and clears those bits and writes every view
 * from the current model in one pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of R.layout.viewmodel_invest_eligiblity_criterion: the reason, checked when fulfilled, and its description when there is one.
 */
public class InvestEligibilityCriterionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final android.widget.CheckBox mboundView1;
    private final android.widget.TextView mboundView2;
    protected app.viewmodels.title.EligibilityCriterionViewModel viewModel;
    /**
     * Two dirty bits are used: 0x1 means the view model was replaced and 0x2 means a full rebind.
     * Starting at -1 sets every bit until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public InvestEligibilityCriterionBinding(DataBindingComponent bindingComponent, View root) {
        // The count 3 covers the root at index 0, the checkbox at 1 and the description at 2,
        // which are the indexes the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private InvestEligibilityCriterionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView1 = (android.widget.CheckBox) bindings[1];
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
        // 11 is the variable id this layout's view model binds under; any other id returns false
        // so the caller knows it was not taken.
        if (11 == variableId) {
            setViewModel((app.viewmodels.title.EligibilityCriterionViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(app.viewmodels.title.EligibilityCriterionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared under the lock, so a change made while the views are
            // being written sets a fresh bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            app.viewmodels.title.EligibilityCriterionViewModel vm = viewModel;
            TextViewBindingAdapter.setText(this.mboundView1, vm != null ? vm.getReason() : null);
            this.mboundView1.setChecked(vm != null && vm.isFulfilled());
            TextViewBindingAdapter.setText(this.mboundView2, vm != null ? vm.getDescription() : null);
            // GONE rather than INVISIBLE, so a criterion with a null description takes no space; a
            // null view model hides the description too.
            this.mboundView2.setVisibility(vm != null && vm.getDescription() != null ? View.VISIBLE : View.GONE);
        }
    }
}
