/*
 * Abstract binding base that keeps an OnboardingBannerCard as a final public field, stored after
 * ViewDataBinding is constructed, plus a protected ActionBannerCardViewModel field that this class
 * never writes.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OnboardingBannerCardBaseBinding extends ViewDataBinding {

    public final com.torrevik.design.widgets.OnboardingBannerCard card;

  protected OnboardingBannerCardBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.torrevik.design.widgets.OnboardingBannerCard card
     ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
  }
  protected app.banner.card.ActionBannerCardViewModel viewModel;
}
