/*
 * Concrete binding for dream_team_info_bottom_sheet. The constructor maps four views, stores them
 * through the base constructor, tags the root and schedules a first pass. A dirty-flag word
 * guarded by the instance monitor tracks whether a pass is pending: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reads it. The view model is the only accepted
 * variable and is only stored.
 */
package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bottomsheet.InfoBottomSheet;

import com.torrevik.R;

public class MelnoFenInfoBottomSheetBindingImpl extends MelnoFenInfoBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.description, 3);
    }

    /**
     * Overwritten with 0x2 by the constructor's invalidateAll before any pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MelnoFenInfoBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MelnoFenInfoBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base parameter order is close, description, rootLayout, title, which is why the
        // indexes are not sequential.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
        );
        // Clears the mapped root's tag, then setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value means a pass is pending, because executeBindings resets the whole
            // word to 0.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // id of the viewModel binding variable
        if (7733248 == variableId) {
            // An object that is not an InfoBottomSheet throws ClassCastException here; unknown ids
            // make the method return false.
            setViewModel((InfoBottomSheet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable InfoBottomSheet ViewModel) {
        // Stores the reference only; no dirty bit is set, so no rebind follows.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        // With zero local fields there is nothing observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flags; the pass writes no view properties.
            mDirtyFlags = 0;
        }
    }
}
