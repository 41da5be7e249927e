/*
 * Concrete binding for a terms bottom sheet whose views carry no binding expressions: it maps the
 * close button, title, paragraph, terms text and accept button into the parent's fields. Its
 * dirty-flag cycle sets and clears a single invalidate-all bit, and it observes no fields, so no
 * binding pass ever touches a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrevik.design.qdl2.components.ButtonPrimaryBottomComponent;
import com.torrevik.design.qdl2.components.ParagraphComponent;
import com.torrevik.design.qdl2.components.TitleComponent;

public class TermsSheetBinding extends GiftingReceivingBottomSheetBinding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id gets its own slot in the six-entry bindings array; slot 0 holds the root
        // ConstraintLayout.
        sViewsWithIds.put(com.torrevik.R.id.close, 1);
        sViewsWithIds.put(com.torrevik.R.id.title, 2);
        sViewsWithIds.put(com.torrevik.R.id.paragraph, 3);
        sViewsWithIds.put(com.torrevik.R.id.terms, 4);
        sViewsWithIds.put(com.torrevik.R.id.button_accept, 5);
    }
    private long dirtyFlags = -1L;

    public TermsSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));

    }
    private TermsSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange never has a field
        // to match.
        super(bindingComponent, root, 0
            , (ButtonPrimaryBottomComponent) bindings[5]
            , (ImageButton) bindings[1]
            , (ParagraphComponent) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (TitleComponent) bindings[2]
        );
        // Only the root's lookup tag is cleared; the other views are found through their ids in
        // sViewsWithIds.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single invalidate-all bit; executeBindings clears it without updating any
                // view.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        // Only clears the flags, so hasPendingBindings reports false after the first pass.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
