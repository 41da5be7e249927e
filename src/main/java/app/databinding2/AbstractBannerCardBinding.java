/*
 * Abstract data-binding base for a layout with one BannerCard: it keeps the card, fixed at
 * construction, and a view model field that subclasses set and bind.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.banner.card.BannerCardViewModel;

import com.torrevik.design.widgets.BannerCard;

public abstract class AbstractBannerCardBinding extends ViewDataBinding {

    protected BannerCardViewModel viewModel;
    public final BannerCard bannerCard;

    protected AbstractBannerCardBinding(Object bindingComponent, View root, int localFieldCount, BannerCard bannerCard) {
        super(bindingComponent, root, localFieldCount);
        this.bannerCard = bannerCard;
    }

}
