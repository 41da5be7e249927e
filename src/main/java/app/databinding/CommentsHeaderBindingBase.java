package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base of CommentsHeaderBinding: the views it binds, each set once in parameter order, and the variable its
 * subclass sets.
 */
public abstract class CommentsHeaderBindingBase extends ViewDataBinding {
    protected app.component.ComponentViewModel commentsData;

    protected CommentsHeaderBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setCommentsData(app.component.ComponentViewModel CommentsData);
}
