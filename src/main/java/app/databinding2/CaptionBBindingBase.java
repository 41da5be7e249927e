/*
 * Abstract binding base that holds the CaptionB widget, set once in the constructor, and the
 * CaptionBViewModel that the CaptionBBinding setter stores and executeBindings reads.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CaptionBBindingBase extends ViewDataBinding {
    // bound
    protected app.listitems.CaptionBViewModel viewModel;

    // views
    public final com.torrevik.design.widgets.CaptionB captionB;

    protected CaptionBBindingBase(Object bindingComponent, View root, int localFieldCount
        , com.torrevik.design.widgets.CaptionB captionB) {
        super(bindingComponent, root, localFieldCount);
        this.captionB = captionB;
    }

}
