/*
 * Keeps the username view of its layout for other code to fill in directly. No variable value is
 * stored, no rebind is tracked, and the binding pass is empty.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of viewmodel_savvy_shopping_final_page: the user's name, which FinalPage sets in bind. The page is the variable 11; nothing else is bound from it.
 */
public class TopBottomGuidelineBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView username;

    public TopBottomGuidelineBinding(DataBindingComponent bindingComponent, View root) {
        // A count of 2 maps the root into slot 0 and the username view into slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TopBottomGuidelineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.username = (TextView) bindings[1];
        this.username.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        // Schedules a pass whose executeBindings changes nothing.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false: there are no dirty flags.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // True only for id 11, whose value is discarded.
        return 11 == variableId;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
