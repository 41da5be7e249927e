/*
 * Base binding for a details block: a divider view and six text views for title, amount, date,
 * status, note and reference, stored once by the constructor, plus a protected
 * PortfolioCurrentValueViewModel field that subclasses fill and bind from.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodels.title.PortfolioCurrentValueViewModel;

public abstract class DetailsBinding extends ViewDataBinding {

    /**
     * Declared as a plain View, so callers get no widget-specific API for it.
     */
    public final View divider;
    public final TextView titleText;
    public final TextView amountText;
    public final TextView dateText;
    public final TextView statusText;
    public final TextView noteText;
    public final TextView referenceText;

    protected PortfolioCurrentValueViewModel detailsHandler;

    protected DetailsBinding(Object bindingComponent, View root, int localFieldCount, View divider, TextView titleText, TextView amountText, TextView dateText, TextView statusText, TextView noteText, TextView referenceText) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.titleText = titleText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.noteText = noteText;
        this.referenceText = referenceText;
    }
}
