/*
 * Concrete binding for invite_info_bottom_sheet. The constructor maps the layout's views into an
 * array, passes them to the base constructor, tags the root and schedules a first binding pass.
 * One dirty-flag word, read and written under the instance monitor, records whether a pass is
 * pending: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports it.
 * The only variable accepted is the view model, which is stored without touching any view.
 */
package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bottomsheet.GotItBottomSheet;

import com.torrevik.R;

public class InviteInfoBottomSheetBindingImpl extends InviteInfoBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.description, 2);
        sViewsWithIds.put(R.id.button, 3);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x2
     * before any pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public InviteInfoBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private InviteInfoBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.torrevik.design.qdl2.components.ButtonPrimaryBottomComponent) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
        );
        // rootLayout is bindings[0]. Its tag is cleared after mapping, then setRootTag stores this
        // binding on the root so it can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 is ever set, and executeBindings clears the whole word, so any non-zero
            // value simply means a pass is pending.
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
            // Any object that is not a GotItBottomSheet fails this cast with ClassCastException.
            // Other ids return false so the caller can tell the variable was not taken.
            setViewModel((GotItBottomSheet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GotItBottomSheet ViewModel) {
        // Only stores the reference. It sets no dirty bit and requests no rebind, so no view
        // changes here.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        // The local field count is 0, so no observed field exists and no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the pending state; no view property is written during the pass.
            mDirtyFlags = 0;
        }
    }
}
