/*
 * Binds a transfer screen layout whose views are found purely by id and which has no variables or
 * observables to bind. The static table maps each view id to a slot in the array that mapBindings
 * fills, and the private constructor hands those slots to the superclass in its parameter order.
 * Because nothing is bound, executeBindings only clears the dirty mask, so hasPendingBindings
 * turns false after the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torrevik.R;
import com.torrevik.design.qdl2.nonapproved.SquircleImageComponent;

public class SendMoneyBindingImpl extends TransferBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id's number is its index in the bindings array; index 0 is left for the root
        // layout, so the array has 20 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.from_section_title, 2);
        sViewsWithIds.put(R.id.from_section, 3);
        sViewsWithIds.put(R.id.from_squircle, 4);
        sViewsWithIds.put(R.id.from_title, 5);
        sViewsWithIds.put(R.id.from_subtitle, 6);
        sViewsWithIds.put(R.id.from_subtitle_extra, 7);
        sViewsWithIds.put(R.id.to_section_title, 8);
        sViewsWithIds.put(R.id.to_section, 9);
        sViewsWithIds.put(R.id.to_squircle_container, 10);
        sViewsWithIds.put(R.id.to_squircle, 11);
        sViewsWithIds.put(R.id.to_squircle_small, 12);
        sViewsWithIds.put(R.id.to_title, 13);
        sViewsWithIds.put(R.id.to_subtitle, 14);
        sViewsWithIds.put(R.id.to_subtitle_extra, 15);
        sViewsWithIds.put(R.id.amount_title, 16);
        sViewsWithIds.put(R.id.amount_et, 17);
        sViewsWithIds.put(R.id.button_switch, 18);
        sViewsWithIds.put(R.id.button_send, 19);
    }

    // views
    private final ConstraintLayout rootLayout;
    /**
     * -1 keeps the binding marked dirty until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public SendMoneyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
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
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because no part of the layout is bound selectively.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Holds no variables, yet reports every id as set and ignores the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never requests a rebind.
        return false;
    }


    private SendMoneyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields. Each cast must match the view type at that id's slot, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (EditText) bindings[17]
                , (TextView) bindings[16]
                , (MaterialButton) bindings[19]
                , (MaterialButton) bindings[18]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[2]
                , (SquircleImageComponent) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[8]
                , (SquircleImageComponent) bindings[11]
                , (ConstraintLayout) bindings[10]
                , (SquircleImageComponent) bindings[12]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[13]
                , (Toolbar) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared; the other views are found by id rather than by tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
