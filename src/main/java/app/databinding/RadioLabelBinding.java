/*
 * Abstract data-binding base for a layout with a radio button and a text label. Subclasses pass
 * both views to the constructor and keep a TitleSubtitleRadioViewModel in mViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.TitleSubtitleRadioViewModel;

public abstract class RadioLabelBinding extends ViewDataBinding {

    /**
     * Never assigned in this class; it is null until a subclass sets it.
     */
    protected TitleSubtitleRadioViewModel mViewModel;

    public final RadioButton radioButton;
    public final TextView label;

    /**
     * Both view fields are final and are set once here.
     */
    protected RadioLabelBinding(Object bindingComponent,
                                View root,
                                int localFieldCount,
                                RadioButton radioButton,
                                TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.radioButton = radioButton;
        this.label = label;
    }
}
