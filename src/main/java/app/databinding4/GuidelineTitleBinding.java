/*
 * Holds the image, title and subtitle views of its layout for other code to set. No variable value
 * is read or stored, and the binding pass does nothing, so the views change only through direct
 * calls on these fields.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of viewmodel_savvy_shopping_page: the page's image, title and subtitle, which MelvaTecPage sets in bind. The page is the variable 11; nothing else is bound from it.
 */
public class GuidelineTitleBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView image;
    public final TextView title;
    public final TextView subtitle;

    public GuidelineTitleBinding(DataBindingComponent bindingComponent, View root) {
        // A count of 4 maps the root into slot 0 and the three child views into slots 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private GuidelineTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        this.subtitle = (TextView) bindings[3];
        this.subtitle.setTag(null);
        // The constructor requests no rebind, unlike bindings that track dirty flags.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since there are no dirty flags to track.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts id 11 but drops the value; every other id returns false.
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
