/*
 * Abstract data-binding base holding one TextView and a SwitchDescriptionViewModel slot.
 * Subclasses pass the view and the observable field count to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.SwitchDescriptionViewModel;

public abstract class TextModelBinding extends ViewDataBinding {

    /**
     * Never assigned in this class; it is null until a subclass sets it.
     */
    protected SwitchDescriptionViewModel mViewModel;

    public final TextView text;

    protected TextModelBinding(Object bindingComponent,
                               View root,
                               int localFieldCount,
                               TextView text) {
        super(bindingComponent, root, localFieldCount);
        this.text = text;
    }
}
