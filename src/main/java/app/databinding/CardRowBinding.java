/*
 * Abstract binding for a row layout with caption, value and label text views plus an icon, and a
 * GuidelineViewModel slot for subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import guideline.GuidelineViewModel;

public abstract class CardRowBinding extends ViewDataBinding {
    public final TextView caption;
    public final ImageView icon;
    public final TextView value;
    public final TextView labelText;

    /**
     * Holds the bound view model; this class only declares it.
     */
    protected GuidelineViewModel mViewModel;

    protected CardRowBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView caption, ImageView icon, TextView value, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.caption = caption;
        this.icon = icon;
        this.value = value;
        this.labelText = labelText;
    }
}
