/*
 * Stores the three text views given by a subclass as final public fields, in parameter order. The
 * distribution-selector model sits in a protected field that this class never assigns.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.allarel.AllaRelDistributionSelectorViewModel;

/**
 * Base of ButtonRowBinding: the views it binds, each set once in parameter order, and the variable its
 * subclass sets.
 */
public abstract class BaseButtonRowBinding extends ViewDataBinding {
    public final android.widget.TextView firstButton;
    public final android.widget.TextView secondButton;
    public final android.widget.TextView thirdButton;
    protected AllaRelDistributionSelectorViewModel viewModel;

    /**
     * All three parameters share the TextView type, so swapping two arguments still compiles but
     * attaches the wrong views to the fields.
     */
    protected BaseButtonRowBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.TextView firstButton
            , android.widget.TextView secondButton
            , android.widget.TextView thirdButton) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    /**
     * Abstract, so how the model is stored and pushed to the three views is left to the subclass.
     */
    public abstract void setViewModel(AllaRelDistributionSelectorViewModel ViewModel);
}
