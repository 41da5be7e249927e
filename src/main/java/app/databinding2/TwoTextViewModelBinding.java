/*
 * Abstract binding base exposing two public TextViews, firstText and secondText, fixed at
 * construction, plus a protected ListItem0101aViewModel that subclasses set and bind into them.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.listitems.ListItem0101aViewModel;

public abstract class TwoTextViewModelBinding extends ViewDataBinding {

    public final TextView firstText;
    public final TextView secondText;
    protected ListItem0101aViewModel viewModel;

    protected TwoTextViewModelBinding(Object bindingComponent, View root, int localFieldCount, TextView firstText, TextView secondText) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
