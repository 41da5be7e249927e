/*
 * Abstract data-binding base for a layout holding one BannerHolderRecycler view, which the
 * constructor stores in a public final field after forwarding the binding arguments to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torrevik.banners.BannerHolderRecycler;

public abstract class BannerBinding extends ViewDataBinding {
  public final BannerHolderRecycler bannerHolder;

  protected BannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerHolderRecycler bannerHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerHolder = bannerHolder;
  }
}
