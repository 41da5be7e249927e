/*
 * Concrete binding for the autopilot layout. The public constructor maps the tree into five slots,
 * placing the root in slot 0 and the four named views according to the static id table, and the
 * private constructor passes them to the parent in field order. With no variables, the dirty mask
 * only records whether the initial binding pass has happened.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrevik.design.qdl2.components.ParagraphComponent;
import com.torrevik.design.qdl2.nonapproved.SquircleImageComponent;
import com.torrevik.design.qdl2.nonapproved.TitleCenteredComponent;
import com.torrevik.R;

public class JalvotorAutopilotBindingImpl extends JalvotorAutopilotBinding  {

    private final ConstraintLayout rootLayout;

    /**
     * Starts fully set so a binding is reported as pending until executeBindings zeroes the mask.
     */
    private long dirtyFlags = -1L;

    public JalvotorAutopilotBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags != 0L);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Single flag, bit 0, since there is no model change to distinguish.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Claims any id as set while keeping nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

    }

    private JalvotorAutopilotBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The slot order differs from the parameter order: the bank icon comes from slot 1, the
        // description from 3, the progress bar from 4 and the title from 2, matching the id table
        // below.
        super(bindingComponent, root, 0
            , (SquircleImageComponent) bindings[1]
            , (ParagraphComponent) bindings[3]
            , (ProgressBar) bindings[4]
            , (TitleCenteredComponent) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slot numbers come from this map, so reordering an entry here also changes which cast in the
     * constructor receives that view.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.bank_icon, 1);
        viewsWithIds.put(R.id.title, 2);
        viewsWithIds.put(R.id.description, 3);
        viewsWithIds.put(R.id.progress, 4);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
