/*
 * Holds the four view references of a header layout and the LanteLixData model slot. The subclass
 * constructor supplies the views, and its setViewModel fills the model and schedules a rebind.
 */
package app.budget.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.lantelix.LanteLixData;

public abstract class HeaderBinding
extends ViewDataBinding {
    public final TextView titleText;
    public final Guideline guideline;
    public final ImageView iconView;
    public final TextView subtitleText;
    /**
     * Null until setViewModel is called; read only during a binding pass.
     */
    protected LanteLixData model;

    protected HeaderBinding(Object object, View view, int localFieldCount, TextView textView, Guideline guideline, ImageView imageView, TextView textView2) {
        super(object, view, localFieldCount);
        this.titleText = textView;
        this.guideline = guideline;
        this.iconView = imageView;
        this.subtitleText = textView2;
    }

    public abstract void setViewModel(LanteLixData lanteLixData);
}
