/*
 * Wires the confirm and cancel buttons of the portfolio confirmation screen to the
 * ConfirmPortfolioSelectionActivity set as variable 10, and drives the binding of the included
 * toolbar layout. Setting the activity sets bit 0x1 and requests a rebind. Each pass with bit 0x1
 * or 0x2 set replaces both click listeners, and every pass, dirty or not, then runs the toolbar
 * binding's pending work. invalidateAll and hasPendingBindings also reach into the toolbar
 * binding, so the two behave as one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.activity_confirm_portfolio_selection: confirm starts the activity's presenter, cancel closes it.
 */
public class ConfirmPortfolioSelectionBindingImpl extends ConfirmPortfolioSelectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The root at index 0 includes the toolbar layout, whose binding is placed in slot 1 of
        // the nine mapped slots.
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {com.torrevik.R.layout.toolbar});
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;

    public ConfirmPortfolioSelectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ConfirmPortfolioSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the mapped objects to the base in its parameter order; slot 1 holds a
        // ToolbarBinding rather than a view.
        super(bindingComponent, root, 0, (com.google.android.material.button.MaterialButton) bindings[7], (android.widget.Button) bindings[8], (android.widget.LinearLayout) bindings[3], (android.widget.ScrollView) bindings[2], (android.widget.ImageView) bindings[4], (app.databinding.ToolbarBinding) bindings[1], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6]);
        // Makes the toolbar binding a child of this one, so the toolbar's rebind requests are
        // routed through this binding.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidates the toolbar as well, so a full rebind also redraws the included layout.
        this.toolbarBinding.invalidateAll();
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
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (10 == variableId) {
            setActivity((com.torrevik.investments.onboarding.views.ConfirmPortfolioSelectionActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(com.torrevik.investments.onboarding.views.ConfirmPortfolioSelectionActivity mActivity) {
        this.mActivity = mActivity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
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
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.torrevik.investments.onboarding.views.ConfirmPortfolioSelectionActivity activity = mActivity;
            // The lambdas capture this pass's activity, so a later setActivity affects taps only
            // after the next pass replaces them; with no activity both listeners are removed.
            this.confirmButton.setOnClickListener(activity == null ? null : v -> activity.startPresenter());
            this.cancelButton.setOnClickListener(activity == null ? null : v -> activity.close());
        }
        // Sits outside the dirty check, so toolbar changes are applied even when nothing here
        // changed.
        executeBindingsOn(this.toolbarBinding);
    }
}
