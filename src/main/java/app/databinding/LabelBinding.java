/*
 * Abstract data binding base holding a single TextView, with an EligibilityFooterViewModel in
 * mViewModel that subclasses set and bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodels.title.EligibilityFooterViewModel;

public abstract class LabelBinding extends ViewDataBinding {

    public final TextView textView;

    protected EligibilityFooterViewModel mViewModel;

    protected LabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
