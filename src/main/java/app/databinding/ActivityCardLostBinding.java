/*
 * Abstract holder for the lost-card screen's views and its activity variable. The constructor
 * stores each view it is given as a final public field, in parameter order. The activity field is
 * protected and no code here assigns it, so getActivity returns null until a subclass's
 * setActivity implementation stores a value.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torrevik.card.lost.CardLostActivity;

/**
 * Base binding of the lost-card screen (activity_card_lost): the mapped views and the activity
 * variable; CardLostBinding does the binding work.
 */
public abstract class ActivityCardLostBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton dialButton;

    @NonNull
    public final TextView cardLostFooterText;

    @NonNull
    public final TextView info;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView mailingAddressHeader;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    /**
     * Holds the binding of the included toolbar layout rather than a view, so the toolbar's own
     * views are reached through this object.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    @Nullable
    protected CardLostActivity activity;

    protected ActivityCardLostBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton dialButton, TextView cardLostFooterText, TextView info, TextView messageText,
            TextView mailingAddressHeader, TextView subtitle, TextView title, ToolbarBinding toolbar) {
        // The binding component, root and local field count go to ViewDataBinding unchanged,
        // before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.dialButton = dialButton;
        this.cardLostFooterText = cardLostFooterText;
        this.info = info;
        this.messageText = messageText;
        this.mailingAddressHeader = mailingAddressHeader;
        this.subtitle = subtitle;
        this.title = title;
        this.toolbar = toolbar;
    }

    /**
     * Abstract here, so how a new activity is stored and when the views are refreshed is left to
     * the subclass.
     */
    public abstract void setActivity(@Nullable CardLostActivity activity);

    @Nullable
    public CardLostActivity getActivity() {
        // Returns the field as it stands; it may be null because both the setter and the
        // annotation allow it.
        return activity;
    }
}
