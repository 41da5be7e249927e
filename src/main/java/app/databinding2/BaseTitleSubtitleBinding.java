package app.databinding2;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.listitems.H2SubheadViewModel;

/**
 * Base of TitleSubtitleBinding2: the views it binds, each set once in parameter order, and the variable its
 * subclass sets.
 */
public abstract class BaseTitleSubtitleBinding extends ViewDataBinding {
    public final TextView subtitleText;
    public final TextView titleText;
    protected H2SubheadViewModel model;

    protected BaseTitleSubtitleBinding(Object bindingComponent, View root, int localFieldCount
            , TextView subtitleText
            , TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public abstract void setData(H2SubheadViewModel data);
}
