/*
 * Maps four buttons and two text views to the ButtonGroupBinding parent and accepts one
 * QuickStartGoalsItem under id 11. setViewModel stores the item in the inherited viewModel field,
 * sets dirty bit 0x1 and queues a rebind. executeBindings writes no view and only clears the
 * flags, so this class gives the views no content.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.viewmodel_generic_goal_creation_button_group: the bound QuickStartGoalsItem fills the buttons in its bind.
 */
public class GenericGoalCreationButtonGroupBinding extends ButtonGroupBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public GenericGoalCreationButtonGroupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private GenericGoalCreationButtonGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 6 of the seven-slot array are passed in slot order as button, text, button,
        // button, text, button. Each slot must hold the type cast here, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0, (com.google.android.material.button.MaterialButton) bindings[1], (android.widget.TextView) bindings[2], (com.google.android.material.button.MaterialButton) bindings[3], (com.google.android.material.button.MaterialButton) bindings[4], (android.widget.TextView) bindings[5], (com.google.android.material.button.MaterialButton) bindings[6]);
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
        // Any id other than 11 is refused with false.
        if (11 == variableId) {
            setViewModel((goals3.QuickStartGoalsItem) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(goals3.QuickStartGoalsItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of id 11 before the rebind is requested.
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
            // The flags are reset and nothing else happens in the pass.
            mDirtyFlags = 0;
        }
    }
}
