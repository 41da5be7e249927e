/*
 * Supplies the concrete binding for activity_multi_invest_goals. Its constructor has mapBindings
 * place the tagged views into a four-slot array, hands slots 1 to 3 to the parent fields, and
 * keeps slot 0 as the root container. A single dirty flag tracks pending work: invalidateAll sets
 * it and asks for a rebind, and executeBindings clears it. No variables or observed fields are
 * bound, so a rebind only resets the flag.
 */
package app.onboarding.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MultiInvestGoalsBindingImpl extends MultiInvestGoalsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These slot numbers index the array from mapBindings. Slot 0 is the root container, and
        // 1, 2 and 3 match the casts to Toolbar, RecyclerView and ButtonPrimaryBottomComponent in
        // the private constructor.
        sViewsWithIds.put(com.torrevik.R.id.toolbar, 1);
        sViewsWithIds.put(com.torrevik.R.id.recycler, 2);
        sViewsWithIds.put(com.torrevik.R.id.button, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MultiInvestGoalsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root at 0 plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MultiInvestGoalsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torrevik.design.qdl2.components.ButtonPrimaryBottomComponent) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root container's tag after mapBindings has used it. setRootTag then records
        // this binding on root, and invalidateAll queues the first binding pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only dirty bit. It stays set until executeBindings resets it to 0,
                // and the lock keeps that reset from racing with this write.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The field starts with every bit set, so bindings count as pending from construction
        // until the first executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable id as accepted without storing it, because executeBindings reads no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so no change ever marks the binding dirty, which fits
        // the local field count of 0 passed to the parent.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
