/*
 * Binds one budget goal row to a BudgetGoalViewModel. Setting the model, or a change in any of the
 * three observed fields (getTitle, getSubtitleIcon, getSelected), sets dirty bit 0x1, and
 * invalidateAll sets 0x2; either one requests a rebind. executeBindings then takes and clears the
 * flags under the lock. When either bit is set, it re-registers the three observables and rewrites
 * every view from the model. The image and the click listener are not observed and are read only
 * during such a pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of R.layout.viewmodel_budget_goal: image, title and subtitle of the bound view model; the row is selected as the model says and takes its click listener.
 */
public class BudgetGoalBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    protected app.viewmodel.BudgetGoalViewModel viewModel;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public BudgetGoalBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root row at index 0, then the image and the two texts at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BudgetGoalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one for each observable that executeBindings registers under ids 0
        // to 2.
        super(bindingComponent, root, 3);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView3 = (android.widget.TextView) bindings[3];
        // Clears the tags the mapping matched on, before setRootTag attaches this binding to the
        // root.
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
            // Replaces the flags rather than OR-ing into them. 0x2 & 0x3 is nonzero, so the next
            // pass rewrites every view.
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
        // Returns false for any other id, so the caller can tell the layout has no such variable;
        // a value of the wrong type fails the cast.
        if (com.torrevik.BR.viewModel == variableId) {
            setViewModel((app.viewmodel.BudgetGoalViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(app.viewmodel.BudgetGoalViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.torrevik.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // All three registered fields arrive here. For example, a new title comes in as local
            // field 0, sets bit 0x1 and, by returning true, gets a rebind requested, which
            // refreshes all four views and not just the title.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a flag set while the views are being written is
        // kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Moves the listeners to the current model's fields; with no model each slot is
            // registered to null, which drops the old model's listeners.
            updateRegistration(0, (androidx.databinding.Observable) (viewModel != null ? viewModel.getTitle() : null));
            updateRegistration(1, (androidx.databinding.Observable) (viewModel != null ? viewModel.getSubtitleIcon() : null));
            updateRegistration(2, (androidx.databinding.Observable) (viewModel != null ? viewModel.getSelected() : null));
            app.viewmodel.BudgetGoalViewModel vm = viewModel;
            this.mboundView1.setImageDrawable(vm != null ? vm.getImage() : null);
            TextViewBindingAdapter.setText(this.mboundView2, vm != null && vm.getTitle() != null ? vm.getTitle().get() : null);
            TextViewBindingAdapter.setText(this.mboundView3, vm != null && vm.getSubtitleIcon() != null ? vm.getSubtitleIcon().get() : null);
            // Unselected when there is no model or no selected field.
            this.mboundView0.setSelected(vm != null && vm.getSelected() != null && vm.getSelected().get());
            this.mboundView0.setOnClickListener(vm != null ? vm.getClickListener() : null);
        }
    }
}
