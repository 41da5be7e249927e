/*
 * Abstract data binding base for the projected savings layout, holding the ComponentViewModel
 * field that the subclass reads when it binds.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

public abstract class ProjectedSavingsBaseBinding extends ViewDataBinding {
  protected ComponentViewModel data;

  protected ProjectedSavingsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
