/*
 * Abstract binding that holds final references to a progress bar and an action button and declares
 * no variables. SearchAreaBinding supplies both views from its layout.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ProgressButtonBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  public final MaterialButton actionButton;

  protected ProgressButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, MaterialButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.actionButton = actionButton;
  }
}
