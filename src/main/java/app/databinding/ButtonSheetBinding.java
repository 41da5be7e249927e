/*
 * Holds the views of a bottom sheet with an icon, a title, a scrollable description and a primary
 * button, located through their view ids. No variables are bound. executeBindings only clears the
 * dirty flags, and setVariable returns true for any id without storing anything, so any content is
 * set through the public view fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrevik.R;
import com.torrevik.design.qdl2.components.ButtonPrimaryComponent;

public class ButtonSheetBinding extends AccountTypeInfoBottomSheetBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0, the root,
        // needs no entry here.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.button, 5);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // This is the only flag bit the binding uses; it just makes hasPendingBindings report
            // true until the next pass.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        // There are no expressions to evaluate, so the pass only resets the flags.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public ButtonSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ButtonSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 5 come from the id table above and slot 0 is the root ConstraintLayout. Only
        // the root's tag is cleared.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ButtonPrimaryComponent) bindings[5], (TextView) bindings[4], (ImageView) bindings[1], (ScrollView) bindings[3], (TextView) bindings[2]);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
