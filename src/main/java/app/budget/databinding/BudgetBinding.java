/*
 * Declares the typed view references and the rating-sheet model slot for the rating layout's
 * binding. The constructor only stores the views it is handed, in its own parameter order. A
 * subclass must implement setViewModel so that it stores the model and schedules a rebind.
 */
package app.budget.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.budget.BudgetRatingSheet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class BudgetBinding
extends ViewDataBinding {
    public final FloatingActionButton fabEdit;
    public final TextView titleText;
    public final FloatingActionButton fabAdd;
    public final TextView subtitleText;
    public final TextView headerText;
    public final View divider;
    public final TextView captionText;
    public final FloatingActionButton fabCancel;
    public final TextView footerText;
    /**
     * Set only by the subclass's setViewModel and read by its executeBindings to build the click
     * actions; it may be null.
     */
    protected BudgetRatingSheet model;

    protected BudgetBinding(Object object, View view, int localFieldCount, FloatingActionButton floatingActionButton, TextView textView, FloatingActionButton floatingActionButton2, TextView textView2, TextView textView3, View view2, TextView textView4, FloatingActionButton floatingActionButton3, TextView textView5) {
        super(object, view, localFieldCount);
        this.fabEdit = floatingActionButton;
        this.titleText = textView;
        this.fabAdd = floatingActionButton2;
        this.subtitleText = textView2;
        this.headerText = textView3;
        this.divider = view2;
        this.captionText = textView4;
        this.fabCancel = floatingActionButton3;
        this.footerText = textView5;
    }

    /**
     * Implementations store the sheet, mark it dirty and request a rebind, so views update on the
     * next binding pass rather than at once.
     */
    public abstract void setViewModel(BudgetRatingSheet budgetRatingSheet);
}
