/*
 * Holds the views of a two-card layout as public final fields: two images, two cards, a guideline,
 * a title and a subtitle. A subclass constructor hands these in after it has found them, and the
 * base class gets the binding component, root and local field count first. The protected
 * MissionCardsItem is what the subclass binds into these views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import app.missions.ui.MissionCardsItem;

public abstract class CardBindingBase extends ViewDataBinding {
    public final SimpleDraweeView leftImage;
    public final SimpleDraweeView rightImage;
    public final CardView leftCard;
    public final CardView rightCard;
    public final Guideline guideline;
    public final TextView titleView;
    public final TextView subtitleView;
    /**
     * Assigned by the subclass setter and read at the start of each binding pass, so the latest
     * assignment is the one that reaches the views.
     */
    protected MissionCardsItem mViewModel;

    protected CardBindingBase(Object bindingComponent,
            View root,
            int localFieldCount,
            SimpleDraweeView leftImage,
            SimpleDraweeView rightImage,
            CardView leftCard,
            CardView rightCard,
            Guideline guideline,
            TextView titleView,
            TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.leftCard = leftCard;
        this.rightCard = rightCard;
        this.guideline = guideline;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
