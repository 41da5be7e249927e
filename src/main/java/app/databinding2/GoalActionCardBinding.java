/*
 * Binds one GoalActionCardViewModel to a single GoalActionCard view by handing both to
 * ViewBindings.bindGoalActionCard. A long of dirty bits, guarded by synchronizing on this, joins
 * the writers to the reader. setViewModel sets bit 0, invalidateAll sets bit 1, and
 * executeBindings takes and clears them in one locked step before binding. The constructor ends
 * with invalidateAll, so a first pass is queued before any model is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.listitems.GoalActionCardViewModel;
import com.torrevik.BR;

import com.torrevik.design.widgets.GoalActionCard;

public class GoalActionCardBinding extends GoalActionCardBindingBase {
    // Invalidate flag
    private long dirtyFlags = -1;

    // Creation
    public GoalActionCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gets one slot, no included layouts and no id map, so bindings[0] is the only
        // view it returns, and it is cast to GoalActionCard.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)
        );
    }

    private GoalActionCardBinding(
            final androidx.databinding.DataBindingComponent bindingComponent,
            final View root,
            Object[] bindings
    )
    {
        super(bindingComponent, root, 0,
                (GoalActionCard) bindings[0]);
        goalCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // View Model
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((GoalActionCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable GoalActionCardViewModel contentItem) {
        mGoalCardViewModel = contentItem;
        synchronized(this) {
            dirtyFlags |= 1;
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        GoalActionCardViewModel item = mGoalCardViewModel;

        // 0x3 tests both bits. Example: a new binding holds 2, and 2 & 3 = 2, so it binds. After a
        // pass clears it to 0, setViewModel leaves 1, and 1 & 3 = 1, so it binds again.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.bindGoalActionCard(goalCard, item);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    //private
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
}
