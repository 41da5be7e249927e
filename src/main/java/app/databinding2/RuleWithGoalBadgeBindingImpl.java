package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrevik.BR;
import com.torrevik.design.qdl2.nonapproved.RuleWithGoalBadgeComponent;

/**
 * Binds a ComponentViewModel to a layout whose root is a RuleWithGoalBadgeComponent, held in a
 * private field.
 */
public class RuleWithGoalBadgeBindingImpl extends AbstractRuleWithGoalBadgeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    private final RuleWithGoalBadgeComponent ruleWithGoalBadge;
    /**
     * Starts with all bits set, so the binding is pending until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public RuleWithGoalBadgeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root at index 0. No views are looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    private RuleWithGoalBadgeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ruleWithGoalBadge = (RuleWithGoalBadgeComponent) bindings[0];
        // Clears the tag that mapBindings used to locate the view.
        this.ruleWithGoalBadge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * invalidateAll: Invalidates all binding expressions and requests a new rebind to refresh UI.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 forces a full rebind and bit 0x1 marks a new item. Either bit passes the 0x3
            // check.
            dirtyFlags = 0x2L;
        }

        requestRebind();
    }

    /**
     * hasPendingBindings: Evaluates whether pending bindings should be executed immediately.
     * <br>
     *
     * @return true if there are pending bindings, false otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * setVariable: Used by the DataBinding library to set the associated XML variable to the
     * supplied value. Called by the library, not by developers directly.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean res = true;
        if (BR.viewModel == variableId) {
            // Any other id returns false. A value of another type throws ClassCastException.
            setItem((app.component.ComponentViewModel) variable);
        } else {
            res = false;
        }

        return res;
    }

    /**
     * setItem: Sets a value to the variable associated with the "viewModel" attribute of
     * this layout.
     */
    public void setItem(@Nullable app.component.ComponentViewModel Item) {
        this.item = Item;
        synchronized (this) {
            // Or-ed in so that a pending full invalidate is preserved.
            dirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(BR.viewModel);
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
            // Snapshot and clear under the lock, so an item set mid-pass sets its bit again for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        app.component.ComponentViewModel item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null item is passed through as is.
            ViewBindings.bindCoordinator(this.ruleWithGoalBadge, item);
        }
    }
}
