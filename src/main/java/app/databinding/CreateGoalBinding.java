/*
 * Binds the create-goal screen's layout, whose views are all held as fields of the superclass
 * except the root ConstraintLayout. The public constructor has mapBindings collect 12 views into
 * an array, using the static table to place each id in its slot. The private constructor then
 * passes slots 1 to 11 to the superclass and keeps slot 0. No variable or observable field is
 * bound: setVariable stores nothing, onFieldChange always returns false, and executeBindings only
 * clears the flag, so the flag just keeps hasPendingBindings true from construction until the
 * first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torrevik.design.qdl2.components.ButtonPrimaryBottomComponent;
import com.torrevik.design.qdl2.nonapproved.SquircleImageComponent;

public class CreateGoalBinding extends PreInvestmentGoalDetailBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is not in the table; the private
     * constructor reads the root from bindings[0].
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(com.torrevik.R.id.toolbar, 1);
        viewsWithIds.put(com.torrevik.R.id.iv_goal_image, 2);
        viewsWithIds.put(com.torrevik.R.id.btn_camera, 3);
        viewsWithIds.put(com.torrevik.R.id.field_container, 4);
        viewsWithIds.put(com.torrevik.R.id.til_name, 5);
        viewsWithIds.put(com.torrevik.R.id.et_goal_name, 6);
        viewsWithIds.put(com.torrevik.R.id.til_target_amount, 7);
        viewsWithIds.put(com.torrevik.R.id.et_goal_amount, 8);
        viewsWithIds.put(com.torrevik.R.id.til_target_date, 9);
        viewsWithIds.put(com.torrevik.R.id.et_target_date, 10);
        viewsWithIds.put(com.torrevik.R.id.button, 11);
    }

    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    public CreateGoalBinding(DataBindingComponent bindingComponent, View root) {
        // 12 slots: the root at 0 plus the 11 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag. It stays set until executeBindings() clears it.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    private CreateGoalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. Each cast must match the view type at that slot in the
        // layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0, (SquircleImageComponent)bindings[3], (ButtonPrimaryBottomComponent)bindings[11], (TextInputEditText)bindings[6], (TextInputEditText)bindings[8], (AutoCompleteTextView)bindings[10], (LinearLayout)bindings[4], (SquircleImageComponent)bindings[2], (TextInputLayout)bindings[5], (TextInputLayout)bindings[7], (TextInputLayout)bindings[9], (Toolbar)bindings[1]);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        // Runs after every field is assigned; it sets the flag and requests the first pass.
        this.invalidateAll();
    }
}
