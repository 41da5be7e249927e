/*
 * Captures the six views of a dialog header layout into the fields of ActionCardBinding3 but binds
 * no data to them. It has no local observables, so onFieldChange never reports a change.
 * executeBindings only clears the single dirty bit that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogHeaderBinding extends ActionCardBinding3 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Five views are located by id into slots 1 to 5; slot 0 is the root.
        viewIds.put(com.torrevik.R.id.close_image, 1);
        viewIds.put(com.torrevik.R.id.image_header, 2);
        viewIds.put(com.torrevik.R.id.title, 3);
        viewIds.put(com.torrevik.R.id.subtitle, 4);
        viewIds.put(com.torrevik.R.id.close_button, 5);
    }

    private long dirtyFlags = -1L;

    public DialogHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                includes, viewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    private DialogHeaderBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Zero local observable fields. The views reach the superclass as the close button (slot
        // 5), the close and header images (1, 2), the root (0), the subtitle (4) and the title
        // (3).
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                );
        // Only the root carries a binding tag to clear; the other five were found by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
