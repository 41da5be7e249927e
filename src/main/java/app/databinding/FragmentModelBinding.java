/*
 * Abstract data-binding base for a layout bound to a ComponentViewModel, kept in the protected
 * model field for subclasses to read.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

public abstract class FragmentModelBinding extends ViewDataBinding {
  protected ComponentViewModel model;

  protected FragmentModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
