/*
 * Exposes the three text views as public final fields fixed at construction, plus a protected slot
 * for the model that subclasses fill.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.listitems.ListItem0201bViewModel;

/**
 * Base binding of R.layout.list_item_0201_b_internal: the views a widget reads and the view model it sets (BR.viewModel).
 */
public abstract class ThreeTextBinding2 extends ViewDataBinding {
    public final TextView title;
    public final TextView subTitle;
    public final TextView rightTitle;
    protected ListItem0201bViewModel mViewModel;

    protected ThreeTextBinding2(Object bindingComponent, View root, int localFieldCount, TextView title, TextView subTitle, TextView rightTitle) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.subTitle = subTitle;
        this.rightTitle = rightTitle;
    }

    /**
     * ThreeTextBindingImpl2 fills mViewModel here and schedules a rebind; it writes none of the
     * views.
     */
    public abstract void setViewModel(ListItem0201bViewModel viewModel);
}
