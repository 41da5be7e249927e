/*
 * Abstract binding base that only holds a DividerLineViewModel in mModel for subclasses; it adds
 * no views or behaviour.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.DividerLineViewModel;

public abstract class ModelListBinding extends ViewDataBinding {
  protected DividerLineViewModel mModel;

  protected ModelListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
