/*
 * Binding for the crunching screen that locates its views and binds no data to them. The title,
 * description and progress bar are found by id into slots 1 to 3 of a 4-slot array, with the root
 * in slot 0, and a rebind only clears the pending flags.
 */
package app.budget.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class CrunchingBindingImpl extends CrunchingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torrevik.R.id.textview_title, 1);
        sViewsWithIds.put(com.torrevik.R.id.textview_description, 2);
        sViewsWithIds.put(com.torrevik.R.id.progress_bar, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CrunchingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CrunchingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots. The indices follow sViewsWithIds: slot 3 is the progress bar, 2
        // the description and 1 the title, matching the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a pending pass, so hasPendingBindings reports true until executeBindings
                // runs.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 11; other ids return false.
        if (11 == variableId) {
            setCrunchingActivity((com.torrevik.budget.crunching.BudgetCrunchingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCrunchingActivity(com.torrevik.budget.crunching.BudgetCrunchingActivity CrunchingActivity) {
        // Only stores the activity. No dirty bit is raised and no rebind is requested, and
        // executeBindings reads nothing from it, so setting it leaves the views as they are.
        this.activity = CrunchingActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound; only the pending flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
