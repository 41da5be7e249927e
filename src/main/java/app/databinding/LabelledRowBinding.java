/*
 * Abstract binding for a labelled row with caption, value and label texts and an icon, plus a
 * GuidelineViewModel slot; its views and model slot match CardRowBinding's under different field
 * names.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import guideline.GuidelineViewModel;

public abstract class LabelledRowBinding extends ViewDataBinding {
    public final TextView captionText;
    public final ImageView iconImage;
    public final TextView valueText;
    public final TextView labelText;

    /**
     * Declared for subclasses; nothing here sets it.
     */
    protected GuidelineViewModel mViewModel;

    protected LabelledRowBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView captionText, ImageView iconImage, TextView valueText, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.captionText = captionText;
        this.iconImage = iconImage;
        this.valueText = valueText;
        this.labelText = labelText;
    }
}
