/*
 * Abstract data-binding holder for a card layout: it keeps final references to the card's button,
 * container, icon and text views, plus a view-model slot typed as InvestDisclaimerPage that
 * concrete subclasses bind against.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import invest.upsell.InvestDisclaimerPage;

public abstract class ActionCardBinding4 extends ViewDataBinding {

    /**
     * Holds the bound view model; nothing in this class sets or reads it.
     */
    protected InvestDisclaimerPage mViewModel;

    public final Button cardButton;
    public final FrameLayout cardContainer;
    public final ImageView cardIcon;
    public final TextView cardText;
    protected ActionCardBinding4(Object _bindingComponent, View _root, int _localFieldCount, Button cardButton, FrameLayout cardContainer, ImageView cardIcon, TextView cardText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardButton = cardButton;
        this.cardContainer = cardContainer;
        this.cardIcon = cardIcon;
        this.cardText = cardText;
    }
}
