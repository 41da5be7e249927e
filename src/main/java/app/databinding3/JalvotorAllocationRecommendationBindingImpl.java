/*
 * Concrete binding for the allocation recommendation layout. The public constructor maps the view
 * tree into five slots, with the root in slot 0 and the four named views placed by the static id
 * table, then the private constructor passes them up to the parent's fields. Without variables or
 * observed fields, executeBindings only clears the dirty mask.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrevik.design.qdl2.components.ButtonPrimaryBottomComponent;
import com.torrevik.R;

public class JalvotorAllocationRecommendationBindingImpl extends JalvotorAllocationRecommendationBinding  {

    private final ConstraintLayout rootLayout;

    /**
     * Every bit is set at first, so hasPendingBindings is true until the first binding pass clears
     * the mask.
     */
    private long dirtyFlags = -1L;

    public JalvotorAllocationRecommendationBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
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
            // Only bit 0 is used, because there is no model to track separately.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id even though no variable is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

    }

    private JalvotorAllocationRecommendationBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Each argument is taken from the slot that the id table assigns it: the button is slot 4,
        // the info text 3, the list 2 and the toolbar 1.
        super(bindingComponent, root, 0
            , (ButtonPrimaryBottomComponent) bindings[4]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[2]
            , (Toolbar) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Resource id to slot map; mapBindings uses it to place each view, which is why the array size
     * passed above is 5.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.recyclerView, 2);
        viewsWithIds.put(R.id.info_text, 3);
        viewsWithIds.put(R.id.button, 4);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
