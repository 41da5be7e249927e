package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.banner.card.BannerCardViewModel;
import com.torrevik.design.widgets.BannerCard2;

/**
 * Base of BannerCardBinding: the views it binds, each set once in parameter order, and the variable its
 * subclass sets.
 */
public abstract class BannerCardBindingBase extends ViewDataBinding {
    public final BannerCard2 card;
    protected BannerCardViewModel viewModel;

    protected BannerCardBindingBase(Object bindingComponent, View root, int localFieldCount
            , BannerCard2 card) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
    }

    public abstract void setViewModel(BannerCardViewModel viewModel);
}
