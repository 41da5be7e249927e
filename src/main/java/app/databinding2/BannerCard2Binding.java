/*
 * Abstract binding base that fixes a public BannerCard2 widget at construction and keeps a
 * protected BannerCardViewModel for subclasses to assign and read.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.banner.card.BannerCardViewModel;
import com.torrevik.design.widgets.BannerCard2;

public abstract class BannerCard2Binding extends ViewDataBinding {

    public final BannerCard2 card;
    protected BannerCardViewModel viewModel;

    protected BannerCard2Binding(Object bindingComponent, View root, int localFieldCount, BannerCard2 card) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
    }
}
