/*
 * Binding whose layout has no variables or observed fields. The constructor maps nine views into
 * IntroCarouselBinding's typed fields, and each pass of executeBindings only clears the dirty
 * bits. Invalidating still sets a bit and requests a rebind, so hasPendingBindings stays true
 * until that pass runs.
 */
package app.databinding;

import android.view.View;

public class PromoCardBindingImpl extends IntroCarouselBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * There are no includes; the ID map puts eight views in slots 1 to 8, leaving slot 0 for the
     * root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torrevik.R.id.view_group, 1);
        sViewsWithIds.put(com.torrevik.R.id.background_image_view, 2);
        sViewsWithIds.put(com.torrevik.R.id.tv_title, 3);
        sViewsWithIds.put(com.torrevik.R.id.tv_content, 4);
        sViewsWithIds.put(com.torrevik.R.id.progressView, 5);
        sViewsWithIds.put(com.torrevik.R.id.btn_primary_private, 6);
        sViewsWithIds.put(com.torrevik.R.id.btn_secondary_private, 7);
        sViewsWithIds.put(com.torrevik.R.id.debugButton, 8);
    }

    public PromoCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PromoCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observed local fields, so onFieldChange never has anything to handle; slot
        // 0, the root, is cast to DraggableLayout.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.Button) bindings[8]
            , (com.torrevik.widgets.DraggableLayout) bindings[0]
            , (com.torrevik.design.widgets.ProgressStepsView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.carouselLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in this binding's mapping.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as set but stores nothing; executeBindings reads no variable.
        return true;
    }

    @Override
    protected void executeBindings() {
        // No view is written here; clearing the bits is what ends a pending rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
