/*
 * Abstract binding base that only holds a ButtonViewModel in mModel for subclasses; it adds no
 * views or behaviour.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.ButtonViewModel;

public abstract class OptionalModelBinding extends ViewDataBinding {
  protected ButtonViewModel mModel;

  protected OptionalModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
