/*
 * Base binding for a card layout with an action button, a guideline, an icon, the CardView and
 * title and body text, all set once in the constructor; cardHandler holds the
 * WeeklyInsightFeedItemViewModel that subclasses bind from.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import feed.viewmodels.WeeklyInsightFeedItemViewModel;

public abstract class CardBinding extends ViewDataBinding {

    public final MaterialButton actionButton;
    /**
     * Guideline is a ConstraintLayout helper that positions sibling views and is not drawn itself.
     */
    public final Guideline guideline;
    public final ImageView iconImage;
    public final CardView cardView;
    public final TextView titleText;
    public final TextView bodyText;

    protected WeeklyInsightFeedItemViewModel cardHandler;

    protected CardBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton actionButton, Guideline guideline, ImageView iconImage, CardView cardView, TextView titleText, TextView bodyText) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.guideline = guideline;
        this.iconImage = iconImage;
        this.cardView = cardView;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }
}
