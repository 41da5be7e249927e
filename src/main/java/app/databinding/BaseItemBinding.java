package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.viewmodel.TitleSubtitleImageCheckBoxViewModel;

/**
 * Base of CheckableItemBinding: the views it binds, each set once in parameter order, and the variable its
 * subclass sets.
 */
public abstract class BaseItemBinding extends ViewDataBinding {
    public final android.widget.CheckBox checkBox;
    public final android.widget.TextView subtitle;
    protected TitleSubtitleImageCheckBoxViewModel mItemState;

    protected BaseItemBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.CheckBox checkBox
            , android.widget.TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.subtitle = subtitle;
    }

    public abstract void setItemState(TitleSubtitleImageCheckBoxViewModel ItemState);
}
