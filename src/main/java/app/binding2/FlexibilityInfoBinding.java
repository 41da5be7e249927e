/*
 * Abstract binding for an information layout with one action button and six header and body text
 * views, bound to an about view model. The constructor forwards the base arguments to
 * ViewDataBinding and stores each view the subclass picks from its mapped slots.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import pwyw.ui.EvvaFenAboutViewModel;

public abstract class FlexibilityInfoBinding extends ViewDataBinding {
  public final MaterialButton actionButton;

  public final TextView helpHeaderView;

  public final TextView helpBodyView;

  public final TextView upToYouHeaderView;

  public final TextView upToYouBodyView;

  public final TextView flexibleHeaderView;

  public final TextView flexibleBodyView;

  /**
   * The subclass takes only the button's click action from this value; the text views get no bound
   * values.
   */
  protected EvvaFenAboutViewModel mViewState;

  protected FlexibilityInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, TextView helpHeaderView, TextView helpBodyView,
      TextView upToYouHeaderView, TextView upToYouBodyView, TextView flexibleHeaderView,
      TextView flexibleBodyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.helpHeaderView = helpHeaderView;
    this.helpBodyView = helpBodyView;
    this.upToYouHeaderView = upToYouHeaderView;
    this.upToYouBodyView = upToYouBodyView;
    this.flexibleHeaderView = flexibleHeaderView;
    this.flexibleBodyView = flexibleBodyView;
  }
}
