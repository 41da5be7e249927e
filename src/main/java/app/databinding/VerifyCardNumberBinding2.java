/*
 * Binds a card-number verification layout whose only live binding is the included toolbar.
 * Seventeen slots are mapped (the root, the toolbar include and fifteen views found by id) and
 * handed to the base class as fields. setActivity only stores the activity, and executeBindings
 * clears the flags and runs the toolbar's bindings. Rebinds therefore come only from invalidateAll
 * or a toolbar change, and both end in the toolbar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrevik.R;

public class VerifyCardNumberBinding2 extends VerifyCardNumberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots: 0 is the root, 1 is the toolbar include, and 2 to 16 are the views
        // listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0
            , new String[] {"toolbar"}
            , new int[] {1}
            , new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_paragraph, 2);
        sViewsWithIds.put(R.id.card_image_view_color, 3);
        sViewsWithIds.put(R.id.number_section_1, 4);
        sViewsWithIds.put(R.id.number_section_2, 5);
        sViewsWithIds.put(R.id.number_section_3, 6);
        sViewsWithIds.put(R.id.numbers, 7);
        sViewsWithIds.put(R.id.number_1, 8);
        sViewsWithIds.put(R.id.number_2, 9);
        sViewsWithIds.put(R.id.number_2_circle, 10);
        sViewsWithIds.put(R.id.number_3, 11);
        sViewsWithIds.put(R.id.number_3_circle, 12);
        sViewsWithIds.put(R.id.number_4, 13);
        sViewsWithIds.put(R.id.number_4_circle, 14);
        sViewsWithIds.put(R.id.num_pad, 15);
        sViewsWithIds.put(R.id.bottom_button, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    public VerifyCardNumberBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private VerifyCardNumberBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means slot 0 watches the toolbar binding, matching case 0 of
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.torrevik.design.qdl2.components.ButtonPrimaryBottomComponent) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (com.torrevik.design.qdl2.components.NumPadComponent) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.torrevik.design.qdl2.components.TitleParagraphComponent) bindings[2]
            , (ToolbarBinding) bindings[1]
            );
        // Only the root carries a tag to clear; the other views are reached by id or through the
        // include.
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // Routes rebinds requested by the toolbar through this binding, which then runs them at
        // the end of executeBindings.
        setContainedBinding(toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full invalidate. The toolbar is invalidated too, because its pending
                // work is tracked in its own binding.
                mDirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending work here.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is accepted; any other id returns false and stores nothing.
        if (10 == variableId) {
            setActivity((com.torrevik.card.onboarding.views.VerifyCardNumberActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.torrevik.card.onboarding.views.VerifyCardNumberActivity Activity) {
        // Only stores the reference: no dirty bit, property notification or rebind follows, and
        // executeBindings never reads it, so setting it changes nothing on screen.
        this.activity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        // A whole-toolbar change sets 0x1 and returns true, which asks for a rebind; that rebind
        // only reaches the toolbar call in executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No bit is tested, so the flags are simply discarded; the toolbar runs whatever it
            // has pending regardless.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
