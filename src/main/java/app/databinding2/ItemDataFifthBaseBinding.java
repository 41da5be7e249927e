/*
 * Abstract ViewDataBinding without view fields that forwards its constructor arguments to the
 * superclass and declares a protected ComponentViewModel data field.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

public abstract class ItemDataFifthBaseBinding extends ViewDataBinding {


  protected ItemDataFifthBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount
     ) {
    super(_bindingComponent, _root, _localFieldCount);

  }
  protected ComponentViewModel data;
}
