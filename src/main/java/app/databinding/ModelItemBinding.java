/*
 * Abstract binding base that only holds a ComponentViewModel in mModel for subclasses; it adds no
 * views or behaviour.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

public abstract class ModelItemBinding extends ViewDataBinding {
  protected ComponentViewModel mModel;

  protected ModelItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
