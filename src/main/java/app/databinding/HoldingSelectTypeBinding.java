/*
 * Wires three buttons to one click handler taken from a bound HoldingSelectTypeViewModel.
 * setActionHandler stores the handler and sets dirty bit 0x1. On the next pass, executeBindings
 * builds one listener from the handler's onButtonClicked method and gives it to all three buttons,
 * or clears their listeners when the handler is null. The text view passed to the parent is not
 * written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.viewmodel_holding_select_type: each button reports its click to the bound HoldingSelectTypeViewModel.
 */
public class HoldingSelectTypeBinding extends ThreeButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public HoldingSelectTypeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private HoldingSelectTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text view sits in slot 1 and the buttons in slots 2 to 4, yet the parent takes the
        // three buttons first and the text view last.
        super(bindingComponent, root, 0, (android.widget.Button) bindings[2], (android.widget.Button) bindings[3], (android.widget.Button) bindings[4], (android.widget.TextView) bindings[1]);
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
        // Id 11 carries the handler; other ids return false.
        if (11 == variableId) {
            setActionHandler((app.viewmodels.title.HoldingSelectTypeViewModel) variable);
            return true;
        }
        return false;
    }

    public void setActionHandler(app.viewmodels.title.HoldingSelectTypeViewModel actionHandler) {
        this.actionHandler = actionHandler;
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
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            app.viewmodels.title.HoldingSelectTypeViewModel handler = actionHandler;
            // One method reference serves all three buttons, so the clicked View passed to
            // onButtonClicked is its only way to tell them apart. The listener holds the handler
            // read in this pass; a later setActionHandler replaces it only on the next pass.
            View.OnClickListener listener = handler == null ? null : handler::onButtonClicked;
            this.firstButton.setOnClickListener(listener);
            this.secondButton.setOnClickListener(listener);
            // With a null handler all three buttons lose their listeners together.
            this.thirdButton.setOnClickListener(listener);
        }
    }
}
