/*
 * Binds the direct deposit signature screen to the DirectDepositSignatureActivity set as variable
 * 10, and drives the binding of the included toolbar layout. The activity exposes six observables,
 * registered as local fields 0 to 5: the employer, name, date and amount texts, the hint-hidden
 * flag and the signed flag. A change in any of them, or a new activity, sets bit 0x1 and leads to
 * a pass. That pass rewrites the four texts, the hint's visibility and the submit button's enabled
 * state, and replaces the two click listeners. Every pass also runs the toolbar binding's pending
 * work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of R.layout.activity_direct_deposit_signature: the employer, name, date and amount the activity holds, the sign-here hint until signing starts, clear and submit (enabled once signed).
 */
public class DirectDepositSignatureBindingImpl extends DirectDepositSignatureBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The root at index 0 includes the toolbar layout, whose binding fills slot 1 of the
        // seventeen.
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {com.torrevik.R.layout.toolbar});
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;

    public DirectDepositSignatureBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private DirectDepositSignatureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, one for each observable registered in executeBindings; the mapped
        // objects go to the base in its parameter order.
        super(bindingComponent, root, 6, (android.widget.Button) bindings[15], (android.widget.ImageView) bindings[11], (android.widget.ImageView) bindings[12], (android.widget.ImageView) bindings[13], (com.google.android.material.button.MaterialButton) bindings[16], (android.widget.TextView) bindings[2], (com.torrevik.funding.directdeposit.views.QSignaturePad) bindings[7], (android.widget.TextView) bindings[3], (app.databinding.ToolbarBinding) bindings[1], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[8]);
        // Makes the toolbar binding a child, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // A full rebind here also invalidates the toolbar, so the included layout is redrawn too.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (10 == variableId) {
            setActivity((com.torrevik.funding.directdeposit.views.DirectDepositSignatureActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(com.torrevik.funding.directdeposit.views.DirectDepositSignatureActivity mActivity) {
        this.mActivity = mActivity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // For example, the signed flag turning true arrives as local field 5, sets bit 0x1 and
        // returns true. The pass that follows enables submit and also rewrites every other text
        // and listener.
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
            // Re-registers against the current activity, or against null when it is cleared, so
            // listeners on a replaced activity's fields are dropped.
            updateRegistration(0, (androidx.databinding.Observable) (mActivity != null ? mActivity.getEmployerText() : null));
            updateRegistration(1, (androidx.databinding.Observable) (mActivity != null ? mActivity.getNameText() : null));
            updateRegistration(2, (androidx.databinding.Observable) (mActivity != null ? mActivity.getDateText() : null));
            updateRegistration(3, (androidx.databinding.Observable) (mActivity != null ? mActivity.getAmountText() : null));
            updateRegistration(4, (androidx.databinding.Observable) (mActivity != null ? mActivity.getHintHidden() : null));
            updateRegistration(5, (androidx.databinding.Observable) (mActivity != null ? mActivity.getSigned() : null));
            com.torrevik.funding.directdeposit.views.DirectDepositSignatureActivity activity = mActivity;
            // Without an activity the texts, hint and enabled state keep their last values; only
            // the listeners below are cleared.
            if (activity != null) {
                TextViewBindingAdapter.setText(this.subtitleText, activity.getEmployerText().get());
                TextViewBindingAdapter.setText(this.nameText, activity.getNameText().get());
                TextViewBindingAdapter.setText(this.dateText, activity.getDateText().get());
                TextViewBindingAdapter.setText(this.amountText, activity.getAmountText().get());
                // INVISIBLE rather than GONE, so the hint keeps its space and the layout does not
                // shift when it hides.
                this.signHereTv.setVisibility(activity.getHintHidden().get() ? View.INVISIBLE : View.VISIBLE);
                this.submitButton.setEnabled(activity.getSigned().get());
            }
            // The lambdas capture this pass's activity; a null activity removes both listeners.
            this.backButton.setOnClickListener(activity == null ? null : v -> activity.clearSignature());
            this.submitButton.setOnClickListener(activity == null ? null : v -> activity.submitSignature());
        }
        // Sits outside the dirty check, so the toolbar's own changes are applied on every pass.
        executeBindingsOn(this.toolbar);
    }
}
