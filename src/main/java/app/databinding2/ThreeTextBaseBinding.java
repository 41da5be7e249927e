/*
 * Exposes the three TextViews of the layout as public final fields set once by the constructor,
 * and holds the model that a subclass's setViewModel stores.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.listitems.ListItem0201aViewModel;

/**
 * Base binding of R.layout.list_item_0201_a_internal: the views a widget reads and the view model it sets (BR.viewModel).
 */
public abstract class ThreeTextBaseBinding extends ViewDataBinding {
    public final TextView title;
    public final TextView subTitle;
    public final TextView rightTitle;
    protected ListItem0201aViewModel mViewModel;

    protected ThreeTextBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView title, TextView subTitle, TextView rightTitle) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.subTitle = subTitle;
        this.rightTitle = rightTitle;
    }

    /**
     * ThreeTextBinding implements this by storing mViewModel and scheduling a rebind.
     */
    public abstract void setViewModel(ListItem0201aViewModel viewModel);
}
