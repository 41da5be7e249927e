/*
 * Abstract data binding base for the list header layout; it keeps the ComponentViewModel that
 * subclasses bind into their header view.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

public abstract class ListHeaderBaseBinding extends ViewDataBinding {
  protected ComponentViewModel data;

  protected ListHeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
