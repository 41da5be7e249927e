/*
 * Abstract binding for the contribution screen that holds seven final view references and the
 * bound activity. The constructor passes the binding component, root view and count of observed
 * fields up to ViewDataBinding. It then stores each view the subclass hands over, which the
 * subclass picks from its mapped binding slots.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torrevik.pwyw.views.ContributionActivity;

public abstract class ContributionActivityBinding extends ViewDataBinding {
  public final MaterialButton actionButton;

  public final ImageView avatarView;

  public final Toolbar toolbar;

  public final TextView termsView;

  public final TextView subtitleView;

  public final TextView amountView;

  public final TextView footerView;

  /**
   * Set only through setActivity() in the subclass, and read by executeBindings() on each rebind.
   */
  protected ContributionActivity mActivity;

  protected ContributionActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, ImageView avatarView, Toolbar toolbar, TextView termsView,
      TextView subtitleView, TextView amountView, TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.avatarView = avatarView;
    this.toolbar = toolbar;
    this.termsView = termsView;
    this.subtitleView = subtitleView;
    this.amountView = amountView;
    this.footerView = footerView;
  }

  public abstract void setActivity(ContributionActivity activity);
}
