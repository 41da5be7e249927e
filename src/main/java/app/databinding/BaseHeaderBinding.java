/*
 * Exposes a material button and two text views as final public fields, set in parameter order. The
 * protected upsell component is assigned only through the subclass's setItemAction.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base of SectionHeaderBinding: the views it binds, each set once in parameter order, and the variable its
 * subclass sets.
 */
public abstract class BaseHeaderBinding extends ViewDataBinding {
    public final com.google.android.material.button.MaterialButton actionButton;
    public final android.widget.TextView header;
    public final android.widget.TextView title;
    protected elvevio.details.ElveVioUpsellComponent mItemAction;

    /**
     * header and title are both TextView parameters, so exchanging them compiles without error but
     * mixes up the two fields.
     */
    protected BaseHeaderBinding(Object bindingComponent, View root, int localFieldCount
            , com.google.android.material.button.MaterialButton actionButton
            , android.widget.TextView header
            , android.widget.TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.header = header;
        this.title = title;
    }

    /**
     * No implementation here; the concrete subclass decides how the component reaches the views.
     */
    public abstract void setItemAction(elvevio.details.ElveVioUpsellComponent ItemAction);
}
