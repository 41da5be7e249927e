/*
 * Binds an activity's verification screen. Two spinners get the activity's amount adapters and one
 * shared selection listener, two text views mirror the activity's two observable error values, and
 * the submit button calls submitAmounts. Setting the activity, or a change in either observed
 * error, sets a dirty bit and requests a rebind. executeBindings then reads and clears the bits
 * and refreshes every bound view in one pass. An included toolbar binding is tracked as a child:
 * it is invalidated, checked for pending work and executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of R.layout.activity_verify_penny_deposit: the two amount spinners on the activity's adapters and selection listener, each spinner's error below it, and the submit button.
 */
public class VerifyPennyDepositBinding2 extends VerifyPennyDepositBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots match the count passed to mapBindings; slot 0 (the root) includes the
        // toolbar layout into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {com.torrevik.R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torrevik.R.id.penny_verification_1_spinner, 6);
        sViewsWithIds.put(com.torrevik.R.id.penny_verification_2_spinner, 8);
    }
    /**
     * Bit 0x1 marks the activity or an observed error as changed, and 0x2 marks a full
     * invalidation; starting at -1L sets every bit, so the first pass binds everything.
     */
    private long mDirtyFlags = -1L;

    public VerifyPennyDepositBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private VerifyPennyDepositBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observables, the slots 0 and 1 that updateRegistration uses
        // for the two error values.
        super(bindingComponent, root, 2, (android.widget.ImageView) bindings[3], (android.widget.RelativeLayout) bindings[2], (android.widget.TextView) bindings[4], (android.widget.ImageView) bindings[5], (android.widget.Spinner) bindings[6], (android.widget.TextView) bindings[7], (android.widget.Spinner) bindings[8], (android.widget.TextView) bindings[9], (app.databinding.ToolbarBinding) bindings[1], (android.widget.ImageView) bindings[10], (com.google.android.material.button.MaterialButton) bindings[11]);
        setContainedBinding(this.includedToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so earlier bits are replaced; 0x2 still falls inside
            // the 0x3 mask that executeBindings checks.
            mDirtyFlags = 0x2L;
        }
        this.includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts too, since its bindings run inside this binding's
        // pass.
        if (this.includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 10 is accepted, the same id notifyPropertyChanged reports in setActivity; any
        // other id returns false so callers know it was not handled.
        if (10 == variableId) {
            setActivity((com.torrevik.accounts.views.VerifyPennyDepositActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(com.torrevik.accounts.views.VerifyPennyDepositActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change in either error observable just marks 0x1; the whole block then rebinds and
        // reads both errors again.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a change made after the clear sets bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null when there is no activity drops the listener on the previous
            // observable, so its changes stop triggering rebinds.
            updateRegistration(0, (androidx.databinding.Observable) (activity != null ? activity.getSpinner1Error() : null));
            updateRegistration(1, (androidx.databinding.Observable) (activity != null ? activity.getSpinner2Error() : null));
            // A local copy lets the click lambda keep the activity seen in this pass.
            com.torrevik.accounts.views.VerifyPennyDepositActivity activity = this.activity;
            // With a null activity the spinners keep whatever adapters and selection listeners
            // they had; only the texts and the click listener below are cleared.
            if (activity != null) {
                this.bankSpinner.setAdapter(activity.getAmountAdapter1());
                this.accountSpinner.setAdapter(activity.getAmountAdapter2());
                this.bankSpinner.setOnItemSelectedListener(activity.getItemSelectedListener());
                this.accountSpinner.setOnItemSelectedListener(activity.getItemSelectedListener());
            }
            TextViewBindingAdapter.setText(this.labelText, activity != null ? activity.getSpinner1Error().get() : null);
            TextViewBindingAdapter.setText(this.amountLabel, activity != null ? activity.getSpinner2Error().get() : null);
            this.submitButton.setOnClickListener(activity == null ? null : v -> activity.submitAmounts());
        }
        // Runs the toolbar's pending bindings after this binding's own.
        executeBindingsOn(this.includedToolbar);
    }
}
