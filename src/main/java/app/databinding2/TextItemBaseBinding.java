/*
 * Abstract binding base holding one design TextView as a final public field and a protected
 * TextViewViewModel field that this class never writes.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextItemBaseBinding extends ViewDataBinding {

    public final com.torrevik.design.widgets.TextView text;

  protected TextItemBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.torrevik.design.widgets.TextView text
     ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }
  protected app.listitems.TextViewViewModel viewModel;
}
