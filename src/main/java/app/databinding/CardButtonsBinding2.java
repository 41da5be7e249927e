/*
 * Abstract data-binding base for a card layout with an image, a CardView container and a primary
 * and a secondary button. It holds the view references a subclass constructor passes in, plus a
 * FeedBannerItemViewModel slot for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import feed.viewmodels.FeedBannerItemViewModel;

public abstract class CardButtonsBinding2 extends ViewDataBinding {

    /**
     * Never assigned in this class; it stays null until a subclass sets it.
     */
    protected FeedBannerItemViewModel mViewModel;

    public final ImageView image;
    public final CardView card;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;

    /**
     * localFieldCount goes unchanged to ViewDataBinding, which sizes its tracking of observable
     * fields by it.
     */
    protected CardButtonsBinding2(Object bindingComponent,
                                  View root,
                                  int localFieldCount,
                                  ImageView image,
                                  CardView card,
                                  MaterialButton primaryButton,
                                  MaterialButton secondaryButton) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.card = card;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
}
