/*
 * Abstract binding base that holds a bindable CaptionBViewModel and two text views. Subclasses
 * pass in the views from their layout, and those views stay fixed for the binding's lifetime.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.listitems.CaptionBViewModel;

public abstract class TwoTextBinding extends ViewDataBinding  {

    /**
     * Marked Bindable so that property-change notifications can refer to it.
     */
    @Bindable
    protected CaptionBViewModel model;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    protected TwoTextBinding(Object bindingComponent, View root, int localFieldCount,
                             TextView firstText, TextView secondText) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
