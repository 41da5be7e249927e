package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import choice.ChoiceViewModel;

/**
 * Title, radio button, subtitle and value views, final and stored as passed. item is
 * protected so subclasses set it.
 */
public abstract class RadioTextBinding extends ViewDataBinding {

    public final TextView titleView;
    public final RadioButton radioButton;
    public final TextView subtitleView;
    public final TextView captionView;
    protected ChoiceViewModel item;

    protected RadioTextBinding(Object bindingComponent, View root, int localFieldCount
            , TextView titleView
            , RadioButton radioButton
            , TextView subtitleView
            , TextView captionView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.radioButton = radioButton;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
    }

}
