/*
 * Holds the views of a rating sheet as public final fields: a button, min and max labels, a seek
 * bar, a title and a value label. A subclass constructor fills them, and the protected
 * RatingBottomSheet is the model those views are bound to. setViewModel is abstract so callers can
 * assign the model through this base type.
 */
package app.binding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.missions.rating.RatingBottomSheet;

public abstract class RatingBindingBase extends ViewDataBinding {
    public final MaterialButton button;
    public final TextView maxLabel;
    public final TextView minLabel;
    public final SeekBar seekBar;
    public final TextView title;
    public final TextView valueLabel;
    /**
     * Written by setViewModel in the subclass and read at the start of each binding pass.
     */
    protected RatingBottomSheet mViewModel;

    protected RatingBindingBase(Object bindingComponent,
            View root,
            int localFieldCount,
            MaterialButton button,
            TextView maxLabel,
            TextView minLabel,
            SeekBar seekBar,
            TextView title,
            TextView valueLabel) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.maxLabel = maxLabel;
        this.minLabel = minLabel;
        this.seekBar = seekBar;
        this.title = title;
        this.valueLabel = valueLabel;
    }

    public abstract void setViewModel(RatingBottomSheet viewModel);
}
