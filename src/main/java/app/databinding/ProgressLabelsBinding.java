/*
 * Abstract binding base that holds final references to a progress bar and three text views
 * (primary, secondary and third) and passes the binding component, root view and observable-field
 * count on to ViewDataBinding; it binds no data itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressLabelsBinding extends ViewDataBinding {
    public final TextView primaryText;
    public final ProgressBar progressBar;
    public final TextView secondaryText;
    public final TextView thirdText;

    protected ProgressLabelsBinding(Object bindingComponent, View view, int localFieldCount
            , TextView primaryText
            , ProgressBar progressBar
            , TextView secondaryText
            , TextView thirdText
    ) {
        super(bindingComponent, view, localFieldCount);
        this.primaryText = primaryText;
        this.progressBar = progressBar;
        this.secondaryText = secondaryText;
        this.thirdText = thirdText;
    }

}
