/*
 * Concrete binding for the link checking account screen, built on VerifyAccountBinding. It locates
 * the header, the routing and account number fields with their layouts, the button and an included
 * toolbar, but binds no values of its own. Its work is to forward invalidation, pending-state
 * checks and executeBindings to the included toolbar binding. It also marks itself dirty when that
 * toolbar binding reports a change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torrevik.R;
import com.torrevik.design.widgets.H2AItem;
import com.torrevik.design.widgets.ImageHead48;
import com.torrevik.design.widgets.ParagraphB;

public class LinkCheckingAccountBinding extends VerifyAccountBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(12);
        // The toolbar layout is included under the root (slot 0), and its binding lands in slot 1
        // of the 12-slot bindings array.
        includes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.header_image_view, 2);
        viewsWithIds.put(R.id.title_text_view, 3);
        viewsWithIds.put(R.id.description_text_view, 4);
        viewsWithIds.put(R.id.routing_number_TIL, 5);
        viewsWithIds.put(R.id.routing_number_ET, 6);
        viewsWithIds.put(R.id.account_number_TIL, 7);
        viewsWithIds.put(R.id.account_number_ET, 8);
        viewsWithIds.put(R.id.validate_account_number_TIL, 9);
        viewsWithIds.put(R.id.validate_account_number_ET, 10);
        viewsWithIds.put(R.id.link_checking_account_button, 11);
    }
    private final RelativeLayout root;

    private long dirtyFlags = -1L;

    public LinkCheckingAccountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }
    private LinkCheckingAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the toolbar binding, which onFieldChange sees as local
        // field 0.
        super(bindingComponent, root, 1
            , (TextInputEditText) bindings[8]
            , (TextInputLayout) bindings[7]
            , (ParagraphB) bindings[4]
            , (ImageHead48) bindings[2]
            , (MaterialButton) bindings[11]
            , (TextInputEditText) bindings[6]
            , (TextInputLayout) bindings[5]
            , (H2AItem) bindings[3]
            , (ToolbarBinding) bindings[1]
            , (TextInputEditText) bindings[10]
            , (TextInputLayout) bindings[9]
            );
        // This field shadows the constructor parameter of the same name; setRootTag below uses the
        // parameter.
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        // Registers the toolbar as a child binding so it is rebound together with this one.
        setContainedBinding(toolbarBinding);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // Invalidating the child too makes the first pass, and every full invalidate, rebind the
        // toolbar as well.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, because it is this binding's
        // executeBindings that runs it.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id without storing the value, so callers never see a variable
        // rejected.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(ToolbarBinding ToolbarVm, int fieldId) {
        // Only field id 0 sets the dirty bit 0x1. Any other field id returns false and requests
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // The flags are cleared without being read because no view here depends on them; only the
        // toolbar's pending bindings run.
        executeBindingsOn(toolbarBinding);
    }
}
