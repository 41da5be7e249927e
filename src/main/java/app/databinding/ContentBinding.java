/*
 * Abstract data binding base with no view fields, holding only a protected
 * ListSectionTitleViewModel for subclasses to set and bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.ListSectionTitleViewModel;

public abstract class ContentBinding extends ViewDataBinding {

    protected ListSectionTitleViewModel mViewModel;

    protected ContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
