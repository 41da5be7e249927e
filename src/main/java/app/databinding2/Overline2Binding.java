/*
 * Abstract binding that keeps the layout's Overline2 view in a public final field fixed at
 * construction and an Overline2ViewModel field for subclasses to assign.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.listitems.Overline2ViewModel;
import com.torrevik.design.widgets.Overline2;

public abstract class Overline2Binding extends ViewDataBinding {
    protected Overline2ViewModel viewModel;

    public final Overline2 overline;
    protected Overline2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , Overline2 overline
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.overline = overline;
    }
}
