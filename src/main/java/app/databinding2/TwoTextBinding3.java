/*
 * Abstract binding base that holds two TextViews passed in by a subclass, first then second, and a
 * protected H2TitleViewModel slot that subclasses set and bind from.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding3 extends ViewDataBinding {
    // views
    public final android.widget.TextView firstText;
    public final android.widget.TextView secondText;
    // variables
    protected app.listitems.H2TitleViewModel viewModel;

    protected TwoTextBinding3(Object bindingComponent, View root, int localFieldCount, android.widget.TextView firstText, android.widget.TextView secondText) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
