/*
 * Base binding holding a primary and a secondary TextView, for a layout bound to an
 * EligibilityHeaderViewModel. The constructor only stores the two views, and the view model field
 * has no setter here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodels.title.EligibilityHeaderViewModel;

public abstract class TwoTextBinding4 extends ViewDataBinding {

  public final TextView primaryText;

  public final TextView secondaryText;

  protected EligibilityHeaderViewModel viewModel;

  protected TwoTextBinding4(Object _bindingComponent, View _root, int _localFieldCount, 
      TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
