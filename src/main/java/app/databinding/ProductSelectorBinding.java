/*
 * Concrete binding for the product selector screen. A static table maps nine view ids to slots 1
 * to 9 of the array that mapBindings fills from the layout, and slot 0 is the root. The private
 * constructor casts each slot to its view type and passes it up to ActivityProductSelectorBinding.
 * The only variable, the activity, is stored without marking anything dirty. executeBindings just
 * clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torrevik.membership.productselector.views.ProductSelectorActivity;
import com.torrevik.membership.productselector.views.ProductSelectorWidget;

public class ProductSelectorBinding extends ActivityProductSelectorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings only resolves the ids listed below.
        sIncludes = null;
        // Each entry pairs a view id with its index in the bindings array. For example,
        // header_text lands at bindings[3], which the constructor then casts to TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torrevik.R.id.toolbar, 1);
        sViewsWithIds.put(com.torrevik.R.id.header_container, 2);
        sViewsWithIds.put(com.torrevik.R.id.header_text, 3);
        sViewsWithIds.put(com.torrevik.R.id.subtitle_text, 4);
        sViewsWithIds.put(com.torrevik.R.id.product_selector_widget, 5);
        sViewsWithIds.put(com.torrevik.R.id.footer, 6);
        sViewsWithIds.put(com.torrevik.R.id.footer_text, 7);
        sViewsWithIds.put(com.torrevik.R.id.selector_button, 8);
        sViewsWithIds.put(com.torrevik.R.id.progressBar, 9);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll then sets it to 2, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ProductSelectorBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // 10 is the length of the bindings array: the root at index 0 plus the nine mapped views.
        this(bindingComponent, root,
                ProductSelectorBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ProductSelectorBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {
        super(bindingComponent,
                root, 0
                , (ConstraintLayout) bindings[6]
                , (TextView) bindings[7]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[3]
                , (ProductSelectorWidget) bindings[5]
                , (FrameLayout) bindings[9]
                , (MaterialButton) bindings[8]
                , (TextView) bindings[4]
                , (Toolbar) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Drops the tag left on the root layout before setRootTag records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass through requestRebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means a binding pass is still due. Reading under the lock matches
            // the writes in invalidateAll and executeBindings.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed up is 0), so no field
        // change can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so clearing the flags is the whole pass.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean valueSet = true;
        // 10 is the only variable id this binding accepts, for the activity. Any other id leaves
        // valueSet false, and the method returns false.
        if (10 == variableId) {
            setActivity(
                    (ProductSelectorActivity) variable);
        }
        else {
            valueSet = false;
        }
        return valueSet;
    }

    @Override
    public void setActivity(@Nullable ProductSelectorActivity Activity) {
        // Only stores the activity. No dirty bit is set and no rebind is requested, so nothing on
        // screen reacts to this call.
        this.activity = Activity;
    }

}
