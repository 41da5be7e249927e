/*
 * Base binding for a row with a label and a value text, both stored once at construction, plus a
 * protected SectionTitleSubtitleViewModel field that subclasses bind the texts from.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.SectionTitleSubtitleViewModel;

public abstract class TwoTextBinding2 extends ViewDataBinding {

    public final TextView labelText;
    public final TextView valueText;

    protected SectionTitleSubtitleViewModel rowHandler;

    protected TwoTextBinding2(Object bindingComponent, View root, int localFieldCount, TextView labelText, TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.labelText = labelText;
        this.valueText = valueText;
    }
}
