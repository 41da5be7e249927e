/*
 * Abstract ViewDataBinding base that keeps a ComponentViewModel in the protected mData field for
 * subclasses to read, and passes construction straight through.
 */
package app.bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

public abstract class DetailsBaseBinding extends ViewDataBinding {
    protected ComponentViewModel mData;

    protected DetailsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
