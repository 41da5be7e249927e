/*
 * Binding base with no views or variables of its own; it only forwards the root and the observable
 * slot count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBinding extends ViewDataBinding {

 protected PlainBinding(Object _bindingComponent, View _root, int _localFieldCount
 ) {
    super(_bindingComponent, _root, _localFieldCount);
 }
}
