/*
 * Binds the product selector layout, three tabs and a view pager, without any data expressions: it
 * locates the views, hands them to ProductSelectorBinding2 and keeps only the pending-flag
 * bookkeeping. The productSelector variable is accepted through setVariable or setProductSelector
 * and stored, but no flag is set and no rebind is requested, because executeBindings has nothing
 * to apply. With zero observable slots, onFieldChange has nothing to route.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrevik.membership.productselector.views.ProductSelectorWidget;

public class ProductSelectorBinding3 extends ProductSelectorBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 18 of the array that mapBindings fills; slot 0 is the root,
     * found by its layout tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.torrevik.R.id.left_tab, 1);
        sViewsWithIds.put(com.torrevik.R.id.button_left, 2);
        sViewsWithIds.put(com.torrevik.R.id.left_tab_title, 3);
        sViewsWithIds.put(com.torrevik.R.id.left_tab_text, 4);
        sViewsWithIds.put(com.torrevik.R.id.left_tab_badge, 5);
        sViewsWithIds.put(com.torrevik.R.id.mid_tab, 6);
        sViewsWithIds.put(com.torrevik.R.id.button_mid, 7);
        sViewsWithIds.put(com.torrevik.R.id.mid_tab_title, 8);
        sViewsWithIds.put(com.torrevik.R.id.mid_tab_text, 9);
        sViewsWithIds.put(com.torrevik.R.id.mid_tab_most_popular_badge, 10);
        sViewsWithIds.put(com.torrevik.R.id.mid_tab_badge, 11);
        sViewsWithIds.put(com.torrevik.R.id.right_tab, 12);
        sViewsWithIds.put(com.torrevik.R.id.button_right, 13);
        sViewsWithIds.put(com.torrevik.R.id.right_tab_title, 14);
        sViewsWithIds.put(com.torrevik.R.id.right_tab_text, 15);
        sViewsWithIds.put(com.torrevik.R.id.right_tab_badge, 16);
        sViewsWithIds.put(com.torrevik.R.id.right_tab_discount, 17);
        sViewsWithIds.put(com.torrevik.R.id.viewPager, 18);
    }

    // views
    private final LinearLayout root;

    private long mDirtyFlags = -1L;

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
            // The 0x2 value only marks the binding as pending and triggers a rebind;
            // executeBindings reads no bits.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Variable id 10 is the only one accepted; any other id returns false, so the caller knows
        // it was not set here.
        if (10 == variableId) {
            setProductSelector((ProductSelectorWidget) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProductSelector(ProductSelectorWidget productSelector) {
        // Stored only: nothing is bound to it, so a new selector needs no rebind.
        this.productSelector = productSelector;
    }

    @Override
    protected void executeBindings() {
        // no expressions are bound here, only the pending flags are cleared
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public ProductSelectorBinding3(DataBindingComponent bindingComponent, View root) {
        // 19 slots: the root plus the 18 id-mapped views, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ProductSelectorBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observable-slot count. Arguments follow the superclass order, three buttons
        // first and then each tab's container, badges, text and title, so the slot numbers jump;
        // for example the left tab passes slot 1, then badge 5, text 4 and title 3, and the mid
        // tab's two badges come from slots 11 and 10.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[2]
                , (android.widget.ImageButton) bindings[7]
                , (android.widget.ImageButton) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[14]
                , (com.torrevik.widgets.WrapContentViewPager) bindings[18]
        );
        this.root = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root; setRootTag then links the root
        // back to this binding.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
