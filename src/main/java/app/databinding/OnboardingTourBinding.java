/*
 * Holds the progress bar, container and toolbar of a tour screen as public fields, and declares
 * setActivity for a subclass to store the OnboardingTourActivity in mActivity. The constructor
 * forwards the root and local-field count to ViewDataBinding, then keeps the views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.torrevik.onboarding.views.OnboardingTourActivity;

public abstract class OnboardingTourBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  public final LinearLayout container;

  public final Toolbar toolbar;

  protected OnboardingTourActivity mActivity;

  protected OnboardingTourBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, LinearLayout container, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.container = container;
    this.toolbar = toolbar;
  }

  public abstract void setActivity(OnboardingTourActivity activity);
}
